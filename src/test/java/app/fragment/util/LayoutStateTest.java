/*
 * Checks LayoutState's JSON constructor, its direction computation and its string form.
 */
package app.fragment.util;

import static org.junit.Assert.*;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutStateTest {

    @Test
    public void readsCountsMapsEndLineAndPrints() throws Exception {
        // The commitmentPaymentsCount value becomes mStartLine (3 here) while mEndLine stays 0. A
        // JSON object without that key makes the constructor throw JSONException.
        LayoutState s = new LayoutState(new JSONObject("{\"commitmentPaymentsCount\":3}"));
        assertEquals(3, s.mStartLine);
        assertEquals(0, s.mEndLine);
        assertThrows(JSONException.class, () -> new LayoutState(new JSONObject("{}")));
        // The second constructor argument decides the result: 22 yields 1 << 30, while 7 yields 0.
        assertEquals(1 << 30, new LayoutState(0, 22, 1).computeLayoutDirection());
        assertEquals(0, new LayoutState(0, 7, 1).computeLayoutDirection());
        // toString closes with the two line fields, here 4 and 5.
        assertTrue(new LayoutState(4, 5, 12).toString().endsWith("mStartLine=4, mEndLine=5}"));
    }
}
