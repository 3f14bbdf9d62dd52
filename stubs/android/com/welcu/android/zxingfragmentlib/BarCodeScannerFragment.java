/*
 * Stand-in for the zxing fragment library's BarCodeScannerFragment
 * (com.welcu.android.zxingfragmentlib). There is no camera here: the frames to scan are handed
 * to decodeFrame as Bitmaps, decoded with zxing core, and each decoded code goes to the callback.
 */
package com.welcu.android.zxingfragmentlib;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class BarCodeScannerFragment extends Fragment {

    public interface IResultCallback {
        void result(Result lastResult);
    }

    private IResultCallback mCallBack;
    private boolean torch;

    public void setmCallBack(IResultCallback callBack) {
        mCallBack = callBack;
    }

    public void setTorch(boolean on) {
        torch = on;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The camera preview: a dark area.
        FrameLayout preview = new FrameLayout(getActivity());
        preview.setBackgroundColor(Color.DKGRAY);
        return preview;
    }

    /** Decodes one camera frame; a frame without a code reports nothing. */
    public void decodeFrame(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Result result;
        try {
            result = new MultiFormatReader().decode(bitmap);
        } catch (NotFoundException e) {
            return;
        }
        if (mCallBack != null) {
            mCallBack.result(result);
        }
    }
}
