package app.ui.animation;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import h0.a0_2;
import h0.w_2;

import o4.h_2;
import o4.j_2;

/**
 * Item animator whose remove step either fades the view out or, for holders that isSupportedHolder
 * accepts, keeps the view's current translation.
 */
public class FadeItemAnimator extends BaseItemAnimator {

    public static final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    @Override
    protected void g0() {
        // All four managers and both durations are set here; every manager receives this animator
        // as its base.
        i0(new DefaultAnimationManagers.AddAnimationManager(this));
        l0(new FadeAnimator(this));
        j0(new DefaultAnimationManagers.ChangeAnimationManager(this));
        k0(new DefaultAnimationManagers.MoveAnimationManager(this));
        // Both durations are 150 ms.
        x(150L);
        w(150L);
    }

    /**
     * Its type alone marks a removal that kept its translation, so r and s reset translation
     * rather than alpha.
     */
    protected static class FadeHolderInfo extends j_2 {

        public FadeHolderInfo(RecyclerView.ViewHolder viewHolder) {
            super(viewHolder);
        }
    }

    protected static class FadeAnimator extends h_2 {

        protected static final Interpolator interpolator = new AccelerateDecelerateInterpolator();

        public FadeAnimator(AnimatorBase animatorBase) {
            super(animatorBase);
        }

        // Holders of types 2 to 5 in mode 1 keep their translation instead of fading out.
        protected static boolean isSupportedHolder(RecyclerView.ViewHolder viewHolder) {
            if (!(viewHolder instanceof s4.h_2)) {
                return false;
            }
            final s4.h_2 holder = (s4.h_2) viewHolder;
            final int type = holder.d();
            final int mode = holder.m();
            // Only the types 2, 3, 4 and 5 count, and only when the mode is exactly 1; any other
            // holder class is rejected.
            return ((type == 2 || type == 3 || type == 4 || type == 5)
                && mode == 1);
        }

        protected static boolean isFadeInfo(j_2 holderInfo) {
            return holderInfo instanceof FadeHolderInfo;
        }

        @Override
        protected void q(j_2 holderInfo, RecyclerView.ViewHolder viewHolder) {
            // Nothing
        }

        @Override
        protected void r(j_2 holderInfo, RecyclerView.ViewHolder viewHolder) {
            final View view = viewHolder.itemView;

            // Undoes whichever property the removal changed: translation for FadeHolderInfo, alpha
            // for everything else.
            if (isFadeInfo(holderInfo)) {
                view.setTranslationX(0f);
                view.setTranslationY(0f);
            } else {
                view.setAlpha(1f);
            }
        }

        @Override
        protected void s(j_2 holderInfo, RecyclerView.ViewHolder viewHolder) {
            final View view = viewHolder.itemView;

            // Same reset as r, so both paths leave the view with zero translation or full alpha.
            if (isFadeInfo(holderInfo)) {
                view.setTranslationX(0f);
                view.setTranslationY(0f);
            } else {
                view.setAlpha(1f);
            }
        }

        @Override
        protected void t(j_2 holderInfo) {
            final a0_2 animation;

            // A supported holder gets a duration and no alpha target, so its view is not faded
            // out.
            if (isSupportedHolder(holderInfo.a)) {
                animation = w_2.c(holderInfo.a.itemView);
                animation.d(C());
            } else {
                animation = w_2.c(holderInfo.a.itemView);
                animation.d(C());
                animation.e(interpolator);
                // Ends at alpha 0, so r or s must put alpha back to 1 before the view is reused.
                animation.a(0f);
            }

            x(holderInfo, holderInfo.a, animation);
        }

        @Override
        public boolean y(RecyclerView.ViewHolder viewHolder) {
            final j_2 info;
            if (isSupportedHolder(viewHolder)) {
                final View view = viewHolder.itemView;
                // Adding 0.5 before the int cast rounds a non-negative translation to the nearest
                // pixel, e.g. 12.6 becomes 13; a negative value is not rounded symmetrically
                // (-12.6 becomes -12).
                final int fromX = (int) (view.getTranslationX() + 0.5f);
                final int fromY = (int) (view.getTranslationY() + 0.5f);
                // The translation is read first and written back afterwards, so that j cannot lose
                // it.
                j(viewHolder);
                view.setTranslationX(fromX);
                view.setTranslationY(fromY);

                info = new FadeHolderInfo(viewHolder);
            } else {
                j(viewHolder);
                info = new j_2(viewHolder);
            }

            // Always queues the removal and returns true, whichever branch ran.
            n(info);
            return true;
        }
    }


}
