/*
 * Binds offers into a staggered grid where view type 0 is a footer showing loading or an error.
 * Other rows show an offer's picture, texts, favourite mark and category, and optionally a usage
 * badge. The state it reads comes from BaseOfferAdapter: items, loadFailed, categoryId,
 * categoryName, showUsage and the Glide request manager. createHolder wires each offer row so a
 * click on it reaches this adapter through its holder. bindHolder sets the footer, picture and
 * favourite views in both branches, because holders are recycled between rows.
 */
package app.ui.list;

import app.binding.LayoutBinding;
import app.databinding.FooterItemBinding;
import app.databinding.OfferItemBinding;
import app.recycler.ItemHolder;
import app.ui.ConfigHolder;
import app.ui.base.BaseOfferAdapter;
import app.ui.base.FooterViewHolder;
import itemviews.ItemsView;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.RequestManager;

import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.domain.model.Category;
import is.dorrezo.einkaklubburinn.domain.model.Offer;

import java.util.List;

/**
 * Grid of offers, with a full-width footer row (view type 0) while more pages follow.
 */
public final class OfferAdapter extends BaseOfferAdapter {

    public OfferAdapter(RequestManager requestManager, ItemsView listener, boolean showUsage) {
        super(requestManager, listener, showUsage);
    }

    /**
     * The footer spans every column and shows its error or loading view; other rows show offer
     * details.
     */
    @Override
    public final void bindHolder(ItemHolder holder, int position) {
        String categoryName;
        Offer offer;
        if (holder instanceof FooterViewHolder) {
            StaggeredGridLayoutManager.LayoutParams params =
                    (StaggeredGridLayoutManager.LayoutParams)
                            holder.itemView.getLayoutParams();
            // Makes the footer take the whole row in the staggered grid.
            params.setFullSpan(true);

            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // loadFailed picks which single footer view is visible: the error view after a failed
            // load, the loading view otherwise.
            boolean loadFailed = this.loadFailed;
            View errorView = footerHolder.errorView;
            if (loadFailed) {
                footerHolder.loadingView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            } else {
                footerHolder.loadingView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
            }
        } else {
            OfferViewHolder offerHolder = (OfferViewHolder) holder;
            offer = (Offer) this.items.get(position);
            categoryName = this.categoryName;
            long categoryId = this.categoryId;
            String picture = offer.getPicture();
            ImageView iconView = offerHolder.icon;

            // Both branches set visibility, so a recycled row that had a picture does not keep
            // showing its old icon when the next offer has none.
            if (TextUtils.isEmpty(picture)) {
                iconView.setVisibility(View.GONE);
            } else {
                iconView.setVisibility(View.VISIBLE);
                // Glide loads the picture asynchronously with the shared options from
                // ConfigHolder.
                this.glide.load(picture).apply(ConfigHolder.lockedOptions).into(iconView);
            }

            offerHolder.offerLine.setText(offer.getOfferLine());

            boolean isFavorite = offer.isFavorite();
            ImageView favouriteIcon = offerHolder.favouriteIcon;
            favouriteIcon.setVisibility(isFavorite ? View.VISIBLE : View.GONE);

            offerHolder.title.setText(offer.getTitle());

            String description = offer.getDescription();
            // Long descriptions are cut to their first 150 characters plus an ellipsis; e.g. a
            // 200-character text is shown as 153 characters, while one of exactly 150 stays
            // unchanged.
            if (description.length() > 150) {
                String safeDescription = description.substring(0, 150);
                description = safeDescription + "...";
            }

            offerHolder.description.setText(description);

            // Without a selected category, show the offer's first category
            if (categoryId == 0L) {
                // Reading index 0 expects each offer shown without a selected category to have at
                // least one category.
                List categories = offer.getOfferCategories();
                Category category = (Category) categories.get(0);
                categoryName = category.getName();
            }

            // With showUsage off, the badges are never touched and keep their layout visibility.
            if (this.showUsage) {
                boolean singleUse = offer.isSingleUse();
                TextView singleUseBadge = offerHolder.singleUseBadge;
                TextView defaultBadge = offerHolder.defaultBadge;

                if (singleUse) {
                    defaultBadge.setVisibility(View.GONE);
                    singleUseBadge.setVisibility(View.VISIBLE);
                } else {
                    defaultBadge.setVisibility(View.VISIBLE);
                    singleUseBadge.setVisibility(View.GONE);
                }
            }
            // categoryName is the adapter's selected category unless the branch above replaced it
            // with the offer's own first category.
            offerHolder.category.setText(categoryName);
        }
    }

    @Override
    public final int getContentCount() {
        // An empty list has no content rows, and returning early also avoids reading index -1
        // below.
        int itemCount = this.items.size();
        if (itemCount == 0) {
            return 0;
        }

        // A trailing null entry is not counted
        List list =
                this.items;
        // e.g. 5 entries whose last is null give 4; 5 entries ending in an offer give 5.
        int itemIndex = itemCount - 1;
        Object item = list.get(itemIndex);
        if (item == null) return itemIndex;
        return itemCount;
    }

    @Override
    public final ItemHolder createHolder(RecyclerView recyclerView, int viewType) {
        LayoutInflater inflater =
                LayoutInflater.from(recyclerView.getContext());
        LayoutBinding binding;
        // View type 0 is the footer; any other type is an offer row.
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.item_list_footer, recyclerView, false);
            binding = FooterItemBinding.bind(v);
        } else {
            View v = inflater.inflate(R.layout.item_offer, recyclerView, false);
            binding = OfferItemBinding.bind(v);
        }

        // The footer holder is built from this adapter and its binding; offer rows get their views
        // assigned below.
        View container = binding.getRoot();
        if (viewType == 0) {
            FooterItemBinding footerBinding = (FooterItemBinding) binding;
            return new FooterViewHolder(
                            container, this, footerBinding);
        }

        OfferItemBinding offerBinding = (OfferItemBinding) binding;
        OfferViewHolder offerHolder = new OfferViewHolder(container);

        OfferItemBinding.bind(container);
        offerHolder.icon = offerBinding.pictureImage;
        offerHolder.offerLine = offerBinding.offerLineText;
        offerHolder.favouriteIcon = offerBinding.favouriteIcon;
        offerHolder.title = offerBinding.titleText;
        offerHolder.description = offerBinding.descriptionText;
        offerHolder.category = offerBinding.categoryText;
        offerHolder.defaultBadge = offerBinding.defaultBadge;
        offerHolder.singleUseBadge = offerBinding.singleUseBadge;
        // The root view's click goes to the holder, which reports its adapter position to this
        // adapter.
        offerHolder.listener = this;
        container.setOnClickListener(offerHolder);
        return offerHolder;
    }
}
