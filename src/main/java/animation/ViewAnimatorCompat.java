/*
 * Wraps a view's property animator behind a weak reference, so chained calls become no-ops once
 * the view is collected. Each setter looks up the view, forwards to view.animate(), which hands
 * back one animator per view, and returns this. Settings therefore pile up on that shared animator
 * until start2 or the next frame runs it. Listeners go through applyListener. Below Jelly Bean,
 * setListener2 parks the caller's listener on a view tag and installs CompatListener, which also
 * honours the shared layerType, startAction and endAction fields.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import androidx.core.view.ViewPropertyAnimatorListener;

import java.lang.ref.WeakReference;

public final class ViewAnimatorCompat
{
    /**
     * Weak so that holding this wrapper does not keep a detached view alive; every method treats a
     * cleared reference as nothing to animate.
     */
    private WeakReference<View> viewRef;
    /**
     * -1 means no layer change; any other value is put back on the view by
     * CompatListener.onAnimationEnd, which then resets it to -1.
     */
    int layerType=-1;
    /**
     * One-shot actions that CompatListener runs and clears at start and at end.
     */
    Runnable startAction=null, endAction=null;

    ViewAnimatorCompat(View view)
    {
        viewRef=new WeakReference<View>(view);
    }

    /**
     * Adapts the listener to the platform AnimatorListenerAdapter, passing the view instead of the
     * Animator; repeat events are not forwarded, and a null listener clears any earlier one.
     */
    private void applyListener(final View v, final ViewPropertyAnimatorListener listener)
    {
        if(listener!=null)
        {
            v.animate().setListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationStart(Animator animation)
                {
                    listener.onAnimationStart(v);
                }

                @Override
                public void onAnimationCancel(Animator animation)
                {
                    listener.onAnimationCancel(v);
                }

                @Override
                public void onAnimationEnd(Animator animation)
                {
                    listener.onAnimationEnd(v);
                }
            });

        }
        else v.animate().setListener(null);
    }

    public ViewAnimatorCompat alpha2(float v)
    {
        View view=viewRef.get();
        if(view!=null)
        {
            view.animate().alpha(v);
        }
        return this;
    }

    public void cancel2()
    {
        View view=viewRef.get();
        if(view!=null)
        {
            view.animate().cancel();
        }
    }

    /**
     * Returns 0 when the view is gone, which can't be told apart from a real zero duration.
     */
    public long getDuration2()
    {
        View view=viewRef.get();
        if(view!=null)
        {
            return view.animate().getDuration();
        }
        return 0;
    }

    public ViewAnimatorCompat setDuration2(long duration)
    {
        View view=viewRef.get();
        if(view!=null)
        {
            view.animate().setDuration(duration);
        }
        return this;
    }

    public ViewAnimatorCompat setInterpolator2(Interpolator interpolator)
    {
        View view=viewRef.get();
        if(view!=null)
        {
            view.animate().setInterpolator(interpolator);
        }
        return this;
    }

    public ViewAnimatorCompat setListener2(ViewPropertyAnimatorListener listener)
    {
        final View view = viewRef.get();
        if (view != null)
        {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            {
                // the user listener is kept on the view tag and dispatched by CompatListener
                view.setTag(2113929216,listener);
                // The CompatListener is installed even when the caller passed null, so the shared
                // start and end actions and the layer type are still handled.
                listener = new CompatListener(this);
            }
            applyListener(view,listener);
        }
        return this;
    }

    public ViewAnimatorCompat setStartDelay2(long startdelay)
    {
        View view=viewRef.get();
        if(view!=null)
        {
            view.animate().setStartDelay(startdelay);
        }
        return this;
    }

    public ViewAnimatorCompat setUpdateListener2(final OnUpdateListener listener)
    {
        final View view=viewRef.get();
        if(view!=null)
        {
            // Below KitKat the update listener is dropped without notice, so callers get no
            // per-frame callbacks there.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)
            {
                // The view, not the animator, is passed on, so the listener reads current values
                // from the view itself; a null listener clears any previous update listener.
                ValueAnimator.AnimatorUpdateListener listener2=listener!=null? new ValueAnimator.AnimatorUpdateListener()
                {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation)
                    {

                        listener.onUpdate(view);
                    }
                } : null;

                view.animate().setUpdateListener(listener2);
            }
        }
        return this;
    }

    public void start2()
    {
        View view=viewRef.get();
        if(view!=null)
        {
            view.animate().start();
        }
    }

    public ViewAnimatorCompat translationX2(float v)
    {
        View view=viewRef.get();
        if(view!=null)
        {
            view.animate().translationX(v);
        }
        return this;
    }

    public ViewAnimatorCompat translationY2(float v)
    {
        View view=viewRef.get();
        if(view!=null)
        {
            view.animate().translationY(v);
        }
        return this;
    }

    /**
     * Installed only by setListener2 below Jelly Bean; it reads the caller's listener from the
     * view tag at each event rather than holding it.
     */
    static class CompatListener implements ViewPropertyAnimatorListener
    {
        ViewAnimatorCompat owner;
        boolean started;

        CompatListener(ViewAnimatorCompat owner)
        {
            this.owner=owner;
        }

        @Override
        public void onAnimationCancel(View v)
        {
            Object l = v.getTag(2113929216);
            ViewPropertyAnimatorListener l2= l instanceof ViewPropertyAnimatorListener ? ((ViewPropertyAnimatorListener)l) : null;
            if(l2!=null)
            {
                l2.onAnimationCancel(v);
            }
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onAnimationEnd(View v)
        {
            // Restores the saved layer type and resets it to -1, so a later end doesn't restore it
            // again.
            if(owner.layerType>-1)
            {
                v.setLayerType(owner.layerType, null);
                owner.layerType=-1;
            }

            // started is cleared at start and set here, so on older releases only the first end
            // callback after a start is handled and later duplicates are skipped.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN || !started)
            {
                if(owner.endAction!=null)
                {
                    // Cleared before running, so the action fires once even if it starts another
                    // animation.
                    Runnable r = owner.endAction;
                    owner.endAction=null;
                    r.run();
                }
                Object l=v.getTag(2113929216);
                ViewPropertyAnimatorListener l2 =  (l instanceof ViewPropertyAnimatorListener)? (ViewPropertyAnimatorListener)l : null;
                if(l2!=null)
                {
                    l2.onAnimationEnd(v);
                }
                started=true;
            }
        }

        @Override
        public void onAnimationStart(View v)
        {
            started=false;
            if(owner.layerType>-1)
            {
                v.setLayerType(View.LAYER_TYPE_HARDWARE,null);
            }
            if(owner.startAction!=null)
            {
                Runnable r = owner.startAction;
                owner.startAction=null;
                r.run();
            }
            Object o=v.getTag(2113929216);
            ViewPropertyAnimatorListener l = (o instanceof ViewPropertyAnimatorListener)? (ViewPropertyAnimatorListener)o : null;
            if(l!=null)
            {
                l.onAnimationStart(v);
            }
        }
    }



}
