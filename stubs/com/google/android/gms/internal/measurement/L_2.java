// Stand-in for the measurement SDK's internal receiver of this name: plain, it keeps the answer it is handed.
package com.google.android.gms.internal.measurement;

public class L_2 {

    public Object answer;

    public void onAnswer(Object answer) {
        this.answer = answer;
    }
}
