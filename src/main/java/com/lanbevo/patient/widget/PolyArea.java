/*
 * Holds one named polygon and tests points against it.
 */
package com.lanbevo.patient.widget;

/**
 * 人体图上的一个部位：多边形（319×580 坐标，原点在图片左上角，y 向下）及其部位 id 和名称。
 */
public class PolyArea {

    public long id;
    public String name;
    private final float[] xs;
    private final float[] ys;

    public PolyArea(long id, String name, float[] xs, float[] ys) {
        this.id = id;
        this.name = name;
        this.xs = xs;
        this.ys = ys;
    }

    /**
     * 点是否在多边形内（射线法，奇偶规则）。
     */
    public boolean contains(float x, float y) {
        boolean inside = false;
        // j trails i by one vertex and starts at the last one, so each pass tests the edge from j
        // to i, the closing edge included. The first test also ensures the two ends differ in y,
        // so the division never divides by zero.
        for (int i = 0, j = xs.length - 1; i < xs.length; j = i++) {
            if ((ys[i] > y) != (ys[j] > y)
                    && x < (xs[j] - xs[i]) * (y - ys[i]) / (ys[j] - ys[i]) + xs[i]) {
                inside = !inside;
            }
        }
        return inside;
    }
}
