package com.brirovel.ir.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose groups open and close with a sliding animation. While a group animates,
 * its children are drawn inside one stand-in row whose height grows or shrinks; a collapsing group
 * is really collapsed when the animation ends.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    /**
     * Length of each expand or collapse animation, in milliseconds.
     */
    private static final int ANIMATION_DURATION = 300;

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean expandGroupWithAnimation(int groupPosition) {
        ((AnimatedExpandableListAdapter) getExpandableListAdapter()).animate(this, groupPosition, true);
        return expandGroup(groupPosition);
    }

    /**
     * An already collapsed group returns false and does not animate. Otherwise this returns true
     * at once, while the real collapse waits for the animation's end.
     */
    public boolean collapseGroupWithAnimation(int groupPosition) {
        if (!isGroupExpanded(groupPosition))
            return false;
        ((AnimatedExpandableListAdapter) getExpandableListAdapter()).animate(this, groupPosition, false);
        return true;
    }

    /**
     * Adapter for the list: subclasses give their rows through getRealChildView and
     * getRealChildrenCount, and this class puts the stand-in row in their place while a group
     * animates.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        // The stand-in row of each group that is animating
        private final SparseArray<DummyView> dummies = new SparseArray<DummyView>();

        /**
         * Subclasses implement these two in place of getChildView and getChildrenCount, which are
         * final here.
         */
        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        void animate(final ExpandableListView listView, final int groupPosition, final boolean expanding) {
            final DummyView dummy = new DummyView(listView.getContext());
            // Start point for the animation: an expanding group starts empty, a collapsing one
            // starts full.
            dummy.fraction = expanding ? 0 : 1;
            dummies.put(groupPosition, dummy);
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(ANIMATION_DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Maps animator progress to the visible share of height. At progress 0.25, an
                    // expanding group shows 25% of its rows and a collapsing one shows 75%.
                    dummy.fraction = expanding ? animation.getAnimatedFraction() : 1 - animation.getAnimatedFraction();
                    // Makes onMeasure run again with the new fraction.
                    dummy.requestLayout();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    dummies.remove(groupPosition);
                    // The collapse is delayed until now so the rows stay visible while they
                    // shrink.
                    if (!expanding)
                        listView.collapseGroup(groupPosition);
                    notifyDataSetChanged();
                }
            });
            notifyDataSetChanged();
            animator.start();
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return dummies.get(groupPosition) != null ? 1 : getRealChildrenCount(groupPosition);
        }

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            DummyView dummy = dummies.get(groupPosition);
            if (dummy == null)
                return getRealChildView(groupPosition, childPosition, isLastChild, convertView instanceof DummyView ? null : convertView, parent);
            int count = getRealChildrenCount(groupPosition);
            // Starts from the rows already added, so repeated calls during one animation add each
            // real row once. With 3 real children, the first call adds 3 and later calls add none.
            for (int i = dummy.getChildCount(); i < count; i++)
                dummy.addView(getRealChildView(groupPosition, i, i == count - 1, null, parent));
            return dummy;
        }
    }

    /**
     * Stacks the real child rows at full width and shows the given fraction of their total height.
     */
    static class DummyView extends ViewGroup {

        /**
         * Share of the stacked rows' total height that is shown, from 0 to 1.
         */
        float fraction;

        DummyView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                // Each row gets the full width exactly and an unbounded height, so it reports its
                // natural height.
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height += getChildAt(i).getMeasuredHeight();
            }
            // Rows of 48, 48 and 64 px at fraction 0.5 give a height of (int) (160 × 0.5) = 80 px.
            setMeasuredDimension(width, (int) (height * fraction));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int top = 0;
            // Rows are placed top to bottom at full natural size. Whatever lies below the measured
            // height is cut off by this view's bounds.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
                top += child.getMeasuredHeight();
            }
        }
    }
}
