/*
 * Wraps RecyclerView so that callers supply an ItemFactory giving the item count, the layout to
 * inflate and the holder type, while the view keeps one shared selection. The selected position
 * and holder live on the view. Clicks, setSelectedPosition and binding all move the selection by
 * deselecting the previous holder and selecting the new one through the holder's onSelected and
 * onDeselected hooks. Helpers install a linear layout manager that swallows layout exceptions,
 * resize the view, and add spacing decorations with wider outer edges.
 */
package com.miribex.photoframe.frame.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.cyvirix.lib.utils.ScreenUtils;

public class SimpleRecyclerView extends RecyclerView {
    /**
     * Read once at construction; ItemAdapter divides it among the items to size them equally.
     */
    private final int screenWidth;

    /**
     * -1 means nothing is selected, so no bound position matches until a selection is made.
     */
    private int selectedPosition = -1;
    /**
     * Holder last shown as selected; it may be null, and it is deselected before any new selection
     * takes over.
     */
    private ItemHolder selectedHolder;

    public SimpleRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SimpleRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    public void setItemFactory(ItemHolder.ItemFactory itemFactory) {
        setAdapter(new ItemAdapter(itemFactory));
        // A layout manager set earlier is kept. Only when none exists is a vertical linear one
        // added, whose layout exceptions are printed and then dropped.
        if (getLayoutManager() == null)
            setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public void onLayoutChildren(Recycler recycler, State state) {
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
    }

    protected boolean isSelectedPosition(int position) {
        return selectedPosition == position;
    }

    public void refreshAll() {
        Adapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void refreshItem(int index) {
        Adapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(index);
        }
    }

    public void setSelectedPosition(int position) {
        // The old holder is deselected directly, and only the new position is rebound;
        // onBindViewHolder then selects whichever holder shows it.
        if (selectedHolder != null) {
            selectedHolder.deselectItem();
        }
        selectedPosition = position;
        refreshItem(selectedPosition);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setOrientation(int orientation) {
        // Any existing layout manager is cast to LinearLayoutManager. A new one created here drops
        // layout exceptions without printing them.
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(getContext()) {
                @Override
                public void onLayoutChildren(Recycler recycler, State state) {
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (Exception ex) {
                    }
                }
            };
            setLayoutManager(layoutManager);
        }
        layoutManager.setOrientation(orientation);
    }

    public void setSize(int width, int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            // Existing params are changed in place and set again, which requests a layout.
            lp.width = width;
            lp.height = height;
            setLayoutParams(lp);
        } else {
            lp = new ViewGroup.LayoutParams(width, height);
            setLayoutParams(lp);
        }
    }

    /**
     * Example: horizontal 20 gives each item 10 on both sides, so neighbours sit 20 apart, and the
     * first item's left and the last item's right become 20.
     */
    public void setSpace(int vertical, int horizontal) {
        addItemDecoration(new SpaceItemDecoration(vertical, horizontal / 2, horizontal / 2));
    }

    /**
     * Example: left 30 and right 20 give 10 per side and an edge of 20, so items sit 20 apart and
     * both outer edges come to 30.
     */
    public void setSpace(int vertical, int left, int right) {
        addItemDecoration(new SpaceItemDecoration(vertical, left - right / 2, right / 2));
    }


    public abstract static class ItemHolder extends ViewHolder {
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            // The click listener is attached before initView() runs in the constructor.
            itemView.setOnClickListener(v -> onItemClicked(v));
            initView();
        }

        private void onItemClicked(View v) {
            // The parent deselects the old holder and records this one before this holder selects
            // itself, so the old onDeselected runs before the new onSelected, and only then does
            // the subclass hear of the click.
            updateParentSelection();
            selectItem();
            onItemClick(getAdapterPosition());
        }

        /**
         * Notifies the SimpleRecyclerView parent about the selection change
         * by updating its selected position and holder.
         */
        private void updateParentSelection() {
            // Only a direct SimpleRecyclerView parent is updated; with any other parent, the
            // holder still selects itself but no shared selection changes.
            ViewParent parent = itemView.getParent();
            if (parent instanceof SimpleRecyclerView) {
                SimpleRecyclerView recyclerView = (SimpleRecyclerView) parent;
                if (recyclerView.selectedHolder != null) {
                    recyclerView.selectedHolder.deselectItem();
                }
                recyclerView.selectedPosition = getAdapterPosition();
                recyclerView.selectedHolder = this;
            }
        }

        protected void bindAt(int position) {
            bindData(position);
        }

        protected void selectItem() {
            onSelected();
        }

        protected void deselectItem() {
            onDeselected();
        }

        protected abstract void initView();

        public abstract void bindData(int position);

        public abstract void onItemClick(int position);

        protected abstract void onSelected();

        protected abstract void onDeselected();

        /**
         * Supplies the item count, the layout to inflate and a holder for each inflated view; a
         * minimum item width of 0, the default, turns off equal-width sizing.
         */
        public abstract static class ItemFactory {
            public abstract int getItemCount();

            protected abstract int getLayoutRes();

            public abstract ItemHolder createHolder(View view);

            public int getMinItemWidth() {
                return 0;
            }


        }
    }

    private class ItemAdapter extends Adapter<ItemHolder> {

        private final ItemHolder.ItemFactory factory;

        public ItemAdapter(ItemHolder.ItemFactory itemFactory) {
            factory = itemFactory;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            // Example: a 1080-pixel screen, 4 items and a minimum of 200 give 270 per item, which
            // is applied; with 6 items the 180 share is below 200 and the layout width stays.
            // Binding only happens when items exist, so the divisor is not zero.
            if (factory.getMinItemWidth() > 0) {
                int itemwidth = screenWidth / getItemCount();
                if (itemwidth > factory.getMinItemWidth()) {
                    holder.itemView.getLayoutParams().width = screenWidth / getItemCount();
                }
            }

            // A rebound selected position takes the selection from whichever holder had it, which
            // may be this same recycled holder. Every other position is deselected, so a recycled
            // holder does not keep an old highlight.
            if (isSelectedPosition(position)) {
                if (selectedHolder != null) {
                    selectedHolder.deselectItem(); // deselect the previous selection
                }
                holder.selectItem();
                selectedHolder = holder;
            } else {
                holder.deselectItem();
            }
            holder.bindAt(position);
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    factory.getLayoutRes(),
                    parent,
                    false
            );
            return factory.createHolder(view);
        }

        @Override
        public int getItemCount() {
            return factory.getItemCount();
        }

    }

    /**
     * Simple RecyclerViewItemDecoration
     */
    private static class SpaceItemDecoration extends ItemDecoration {
        private final int verticalSpacing;   // top and bottom offset of every item
        private final int horizontalSpacing; // left and right offset of every item
        private final int edgeSpacing;       // extra edge spacing for first/last item

        /**
         * The arguments are vertical, edge and horizontal, which differs from the field order;
         * both setSpace overloads pass the edge second.
         */
        SpaceItemDecoration(int verticalSpacing, int edgeSpacing, int horizontalSpacing) {
            this.verticalSpacing = verticalSpacing;
            this.edgeSpacing = edgeSpacing;
            this.horizontalSpacing = horizontalSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // default offsets
            outRect.top = outRect.bottom = verticalSpacing;
            outRect.left = outRect.right = horizontalSpacing;

            // extra spacing for first/last item
            int position = parent.getChildAdapterPosition(view);
            // Example: with 5 items, horizontal 10 and edge 10, position 0 gets left 20 and right
            // 10, position 4 gets left 10 and right 20, and the rest get 10 on each side. With a
            // single item only the first branch runs, so its right side gets no extra.
            if (position == 0) {
                outRect.left += edgeSpacing;
            } else if (position == state.getItemCount() - 1) {
                outRect.right += edgeSpacing;
            }
        }
    }


}
