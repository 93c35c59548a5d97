/*
 * Holds a start and end line with a view type fixed at construction, built from values or from a
 * JSON object; computeLayoutDirection maps the end line to a flag, and toString gives the detailed
 * form only for view type 12.
 */
package app.fragment.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class LayoutState {

    public int mStartLine;
    public int mEndLine;

    public final int viewType;

    public LayoutState(int viewType) {
        this.viewType = viewType;
    }

    public LayoutState(int start, int end, int viewType) {
        this.viewType = viewType;
        this.mStartLine = start;
        this.mEndLine = end;
    }

    public LayoutState(JSONObject json) throws JSONException {
        this.viewType = 10;
        // getInt throws JSONException when the key is missing or cannot be read as an int, while
        // optInt on the next line falls back to 0.
        this.mStartLine = json.getInt("commitmentPaymentsCount");
        this.mEndLine = json.optInt("subsequentCommitmentPaymentsCount");
    }

    // Maps the stored code to its flag value; unknown codes map to 0.
    public int computeLayoutDirection() {
        // Switches on mEndLine, not viewType, so a JSON-built state without the second key (0)
        // lands on the default.
        switch (mEndLine) {
            case 2:
                return 10;
            case 5:
                return 11;
            case 29:
                return 12;
            case 42:
                return 16;
            case 22:
                return 1073741824;
            case 23:
                return 15;
            default:
                return 0;
        }
    }

    @Override
    public String toString() {
        switch (viewType) {
            case 12:
                return "LayoutState{mAvailable=0, mCurrentPosition=0, mItemDirection=0, mLayoutDirection=0, mStartLine=" + mStartLine + ", mEndLine=" + mEndLine + '}';
            default:
                return super.toString();
        }
    }
}
