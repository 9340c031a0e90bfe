// Part of the Fiori signature capture stand-ins (SAP's classes are not in the tree, not served): the area the
// user signs in with a finger; it keeps the strokes as a bitmap.
package com.sap.cloud.mobile.fiori.formcell;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

class SignaturePad extends View {
    interface Listener {
        void onSigned();

        void onClear();
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private boolean mSigned;
    private boolean mEditable = true;
    private Listener mListener;

    SignaturePad(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(6);
        mPaint.setColor(Color.BLACK);
    }

    void setListener(Listener listener) {
        mListener = listener;
    }

    void setEditable(boolean editable) {
        mEditable = editable;
    }

    boolean isEditable() {
        return mEditable;
    }

    void setPenColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    void setMaxWidth(int width) {
        mPaint.setStrokeWidth(width);
    }

    boolean isSigned() {
        return mSigned;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            Bitmap old = mBitmap;
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
            if (old != null) {
                mCanvas.drawBitmap(old, 0, 0, null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEditable || mCanvas == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPath.moveTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                mPath.lineTo(event.getX(), event.getY());
                mCanvas.drawPath(mPath, mPaint);
                mPath.reset();
                invalidate();
                if (!mSigned) {
                    mSigned = true;
                    if (mListener != null) {
                        mListener.onSigned();
                    }
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        canvas.drawPath(mPath, mPaint);
    }

    void clear() {
        if (mBitmap != null) {
            mBitmap.eraseColor(Color.TRANSPARENT);
        }
        mPath.reset();
        mSigned = false;
        invalidate();
        if (mListener != null) {
            mListener.onClear();
        }
    }

    /** The strokes on a transparent background, cropped to them when trim is true. */
    Bitmap getTransparentSignatureBitmap(boolean trim) {
        if (mBitmap == null) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        if (!trim || !mSigned) {
            return Bitmap.createBitmap(mBitmap);
        }
        int w = mBitmap.getWidth();
        int h = mBitmap.getHeight();
        int left = w;
        int top = h;
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (Color.alpha(mBitmap.getPixel(x, y)) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        return right < 0 ? Bitmap.createBitmap(mBitmap)
                : Bitmap.createBitmap(mBitmap, left, top, right - left + 1, bottom - top + 1);
    }

    void setSignatureBitmap(Bitmap bitmap) {
        if (mCanvas == null || bitmap == null) {
            return;
        }
        mBitmap.eraseColor(Color.TRANSPARENT);
        mCanvas.drawBitmap(bitmap, 0, 0, null);
        mSigned = true;
        invalidate();
    }
}
