/*
 * Screen size in pixels as two ints, written by Gson as x_px and y_px. Both stay 0 when never set,
 * and nothing here rejects negative values.
 */
package com.qq.attribution.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Dim implements Serializable {
    @SerializedName("x_px")
    private int x_px;
    @SerializedName("y_px")
    private int y_px;

    @NonNull
    @Override
    public String toString() {
        return "dim{" +
                "x_px=" + x_px +
                ", y_px=" + y_px +
                '}';
    }

    public int getX_px() {
        return x_px;
    }

    public int getY_px() {
        return y_px;
    }

    public void setX_px(int x_px) {
        this.x_px = x_px;
    }

    public void setY_px(int y_px) {
        this.y_px = y_px;
    }
}
