/*
 * Collects a hand-drawn signature. initializeComponents fills frame_signature with a Pad view that
 * turns touch events into one Path and redraws it on white. The clear button resets that path. The
 * OK button renders the Pad into a new bitmap, pops the back stack and passes the bitmap to the
 * listener set through setOnItemClickListener.
 */
package com.cydaro.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.presenter.SignaturePresenter;
import com.cydaro.presenter.impl.SignaturePresenterImpl;

/**
 * A drawing surface for the inspector's signature. OK hands the drawn bitmap (white background)
 * to the listener and takes the fragment off the back stack; clear wipes the strokes.
 */
public class SignatureFragment extends BaseFragment<SignaturePresenter> implements SignatureView {
    private OnItemClickListener onItemClickListener;
    private Pad pad;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_signature;
    }

    @Override
    public void initializeComponents(View view) {
        // the fragment covers the screen it is added over and takes its touches
        view.setClickable(true);
        pad = new Pad(getContext());
        ((FrameLayout) view.findViewById(R.id.frame_signature)).addView(pad,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.findViewById(R.id.btn_clear).setOnClickListener(v -> pad.clear());
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            // The bitmap takes the Pad's current size; getBitmap covers a Pad that has not been
            // laid out yet.
            Bitmap bitmap = pad.getBitmap();
            // popBackStack removes the most recent back-stack entry, so OK closes this fragment
            // only when it was added with the last addToBackStack; the pop is queued, not
            // immediate.
            getFragmentManager().popBackStack();
            // With no listener set, the signature is dropped once the fragment closes.
            if (onItemClickListener != null)
                onItemClickListener.onClick(bitmap);
        });
    }

    @Override
    public SignaturePresenter createPresenter() {
        return new SignaturePresenterImpl(this);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(Bitmap bitmap);
    }

    /** Records finger strokes as one path. */
    static class Pad extends View {
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Pad(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            // The width is in pixels, so strokes look thinner on denser screens.
            paint.setStrokeWidth(6);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Each ACTION_DOWN starts a new subpath with moveTo, so separate strokes are not
            // joined; UP and other actions add nothing but still trigger a redraw.
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                path.moveTo(event.getX(), event.getY());
            else if (event.getAction() == MotionEvent.ACTION_MOVE)
                path.lineTo(event.getX(), event.getY());
            invalidate();
            // Returning true consumes ACTION_DOWN, which Android requires before this view
            // receives the MOVE events that follow.
            return true;
        }

        void clear() {
            path.reset();
            invalidate();
        }

        Bitmap getBitmap() {
            // createBitmap rejects a zero width or height, so a Pad that is not laid out yet (0 x
            // 0) gives a 1 x 1 bitmap instead of an exception.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            // draw runs onDraw, which paints the white background and then the path into the
            // bitmap.
            draw(new Canvas(bitmap));
            return bitmap;
        }
    }
}
