// Stand-in for the ad SDK's internal class of this name: plain, only what this project calls.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A usage event; each setter puts its value under its letter.
 */
public class vt {

    public final Map<String, Object> values = new LinkedHashMap<>();

    public static CD y() {
        return new CD(new vt());
    }

    public static void V(vt event) {
        event.values.put("V", null);
    }

    public static void T(vt event, Object value) {
        event.values.put("T", value);
    }

    public static void P(vt event, Object value) {
        event.values.put("P", value);
    }

    public static void F(vt event, Object value) {
        event.values.put("F", value);
    }

    public static void M(vt event, Object value) {
        event.values.put("M", value);
    }

    public static void A(vt event, Object value) {
        event.values.put("A", value);
    }

    public static void J(vt event, Object value) {
        event.values.put("J", value);
    }

    public static void Q(vt event, Object value) {
        event.values.put("Q", value);
    }

    public static void U(vt event, Object value) {
        event.values.put("U", value);
    }

    public static void I(vt event, Object value) {
        event.values.put("I", value);
    }

    public static void D(vt event, Object value) {
        event.values.put("D", value);
    }

    public static void S(vt event, Object value) {
        event.values.put("S", value);
    }

    public static void B(vt event, Object value) {
        event.values.put("B", value);
    }

    public static void E(vt event, Object value) {
        event.values.put("E", value);
    }

    public static void G(vt event, Object value) {
        event.values.put("G", value);
    }

    public static void H(vt event, Object value) {
        event.values.put("H", value);
    }

    public static void K(vt event, Object value) {
        event.values.put("K", value);
    }

    public static void L(vt event, Object value) {
        event.values.put("L", value);
    }

    public static void C(vt event, Object value) {
        event.values.put("C", value);
    }

    public static void R(vt event, Object value) {
        event.values.put("R", value);
    }

    public static void N(vt event, Object value) {
        event.values.put("N", value);
    }

    public static void O(vt event, Object value) {
        event.values.put("O", value);
    }

    public static void z(vt event, Object value) {
        event.values.put("z", value);
    }
}
