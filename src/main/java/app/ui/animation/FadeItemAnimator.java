/*
 * Animates RecyclerView item changes with the library's default add, change and move managers, a
 * custom remove manager, and shorter remove and move durations. A holder swiped away with the
 * remove-item reaction keeps its offset and is tagged with a FadeHolderInfo, while any other
 * removed holder fades to transparent. When the animation ends, started or not, the tag decides
 * whether translation or alpha is reset, so a recycled view shows in place and opaque.
 */
package app.ui.animation;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.h6ah4i.android.widget.advrecyclerview.animator.BaseItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.impl.ItemRemoveAnimationManager;
import com.h6ah4i.android.widget.advrecyclerview.animator.impl.RemoveAnimationInfo;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemViewHolder;

public class FadeItemAnimator extends RefactoredDefaultItemAnimator {

    /**
     * FadeAnimator declares a field with the same name, which shadows this one inside that class.
     */
    public static final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    @Override
    protected void onSetup() {
        setItemAddAnimationsManager(new RefactoredDefaultItemAnimator.DefaultItemAddAnimationManager(this));
        setItemRemoveAnimationManager(new FadeAnimator(this));
        setItemChangeAnimationsManager(new RefactoredDefaultItemAnimator.DefaultItemChangeAnimationManager(this));
        setItemMoveAnimationsManager(new RefactoredDefaultItemAnimator.DefaultItemMoveAnimationManager(this));
        // Both durations are in milliseconds; the add and change durations keep the base class
        // defaults.
        setRemoveDuration(150L);
        setMoveDuration(150L);
    }

    /**
     * Adds no data; its type alone marks a removal as a swiped one for the end callbacks.
     */
    protected static class FadeHolderInfo extends RemoveAnimationInfo {

        public FadeHolderInfo(RecyclerView.ViewHolder viewHolder) {
            super(viewHolder);
        }
    }

    protected static class FadeAnimator extends ItemRemoveAnimationManager {

        protected static final Interpolator interpolator = new AccelerateDecelerateInterpolator();

        public FadeAnimator(BaseItemAnimator animatorBase) {
            super(animatorBase);
        }

        // Holders swiped LEFT/UP/RIGHT/DOWN (2 to 5) in mode REMOVE_ITEM (1) keep their translation.
        protected static boolean isSupportedHolder(RecyclerView.ViewHolder viewHolder) {
            if (!(viewHolder instanceof SwipeableItemViewHolder)) {
                return false;
            }
            final SwipeableItemViewHolder holder = (SwipeableItemViewHolder) viewHolder;
            final int type = holder.getSwipeResult();
            final int mode = holder.getAfterSwipeReaction();
            // Only the swiped results LEFT, UP, RIGHT and DOWN (2, 3, 4, 5) count, and only when the
            // mode is exactly AFTER_SWIPE_REACTION_REMOVE_ITEM (1); any other holder class is rejected.
            return ((type == SwipeableItemConstants.RESULT_SWIPED_LEFT || type == SwipeableItemConstants.RESULT_SWIPED_UP || type == SwipeableItemConstants.RESULT_SWIPED_RIGHT || type == SwipeableItemConstants.RESULT_SWIPED_DOWN)
                && mode == SwipeableItemConstants.AFTER_SWIPE_REACTION_REMOVE_ITEM);
        }

        protected static boolean isFadeInfo(RemoveAnimationInfo holderInfo) {
            return holderInfo instanceof FadeHolderInfo;
        }

        @Override
        protected void onAnimationCancel(RemoveAnimationInfo holderInfo, RecyclerView.ViewHolder viewHolder) {
            // Nothing
        }

        /**
         * Undoes what the removal left on the view before it is recycled: the swiped offset for a
         * FadeHolderInfo, and the zero alpha otherwise.
         */
        @Override
        protected void onAnimationEndedSuccessfully(RemoveAnimationInfo holderInfo, RecyclerView.ViewHolder viewHolder) {
            final View view = viewHolder.itemView;

            if (isFadeInfo(holderInfo)) {
                view.setTranslationX(0f);
                view.setTranslationY(0f);
            } else {
                view.setAlpha(1f);
            }
        }

        @Override
        protected void onAnimationEndedBeforeStarted(RemoveAnimationInfo holderInfo, RecyclerView.ViewHolder viewHolder) {
            // Must match the reset on a successful end, so the view is restored whether or not the
            // animation ran.
            final View view = viewHolder.itemView;

            if (isFadeInfo(holderInfo)) {
                view.setTranslationX(0f);
                view.setTranslationY(0f);
            } else {
                view.setAlpha(1f);
            }
        }

        @Override
        protected void onCreateAnimation(RemoveAnimationInfo holderInfo) {
            final ViewPropertyAnimatorCompat animation;

            if (isSupportedHolder(holderInfo.holder)) {
                // Only a duration is set, so no property changes and the item stays where the
                // swipe left it until the end callback clears its offset.
                animation = ViewCompat.animate(holderInfo.holder.itemView);
                animation.setDuration(getDuration());
            } else {
                animation = ViewCompat.animate(holderInfo.holder.itemView);
                animation.setDuration(getDuration());
                // This resolves to FadeAnimator's own interpolator, not the outer class's field.
                animation.setInterpolator(interpolator);
                animation.alpha(0f);
            }

            startActiveItemAnimation(holderInfo, holderInfo.holder, animation);
        }

        @Override
        public boolean addPendingAnimation(RecyclerView.ViewHolder viewHolder) {
            final RemoveAnimationInfo info;
            if (isSupportedHolder(viewHolder)) {
                final View view = viewHolder.itemView;
                // Captures the offset, rounded to whole pixels, before endAnimation can change it.
                // For example, 120.6 becomes (int) 121.1 = 121, while -120.6 becomes (int) -120.1
                // = -120, because the cast truncates toward zero.
                final int fromX = (int) (view.getTranslationX() + 0.5f);
                final int fromY = (int) (view.getTranslationY() + 0.5f);
                // Ending a running animation on this holder may change the view, so the captured
                // offset is written back right after.
                endAnimation(viewHolder);
                view.setTranslationX(fromX);
                view.setTranslationY(fromY);

                info = new FadeHolderInfo(viewHolder);
            } else {
                endAnimation(viewHolder);
                info = new RemoveAnimationInfo(viewHolder);
            }

            enqueuePendingAnimationInfo(info);
            // Returning true tells the caller the removal was queued; it runs when the pending
            // animations start.
            return true;
        }
    }


}
