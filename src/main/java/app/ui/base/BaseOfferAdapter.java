package app.ui.base;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.ItemAdapter;
import app.ui.listener.ItemClickListener;

import com.bumptech.glide.RequestManager;

import is.dorrezo.einkaklubburinn.domain.model.Offer;

import itemviews.ItemsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the offer list adapters. The rows are items: an Offer, an Offer that is a month header,
 * or null for the footer row at the end of a list that has more pages (its state: loading the
 * next page, or loading failed).
 */
public abstract class BaseOfferAdapter extends ItemAdapter implements ItemClickListener {
    public static final int TYPE_FOOTER = 0;
    public static final int TYPE_OFFER = 1;
    public static final int TYPE_MONTH = 2;

    /**
     * Loads the offers' pictures; null for lists without pictures.
     */
    public final RequestManager glide;
    public final ItemsView listener;
    /**
     * Whether the rows show the single-use badge.
     */
    public final boolean showUsage;
    /**
     * Only the last entry may be null, as the footer; every other entry is an Offer.
     */
    public List items = new ArrayList();
    /**
     * The footer row's state: false while the next page loads, true when loading it failed.
     */
    public boolean loadFailed;
    /**
     * The chosen category's name and id (0 for all categories), shown on the rows.
     */
    public String categoryName;
    public long categoryId;

    public BaseOfferAdapter(RequestManager glide, ItemsView listener, boolean showUsage) {
        this.glide = glide;
        this.listener = listener;
        this.showUsage = showUsage;
    }

    /**
     * How many rows the list holds for paging: the offset of the next page.
     */
    public abstract int getContentCount();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item == null) {
            return TYPE_FOOTER;
        }
        // A non-null row that is not an Offer throws here.
        return ((Offer) item).isHeader() ? TYPE_MONTH : TYPE_OFFER;
    }

    /**
     * Appends a page of rows.
     */
    public void addItems(List offers) {
        int start = items.size();
        items.addAll(offers);
        // New rows start right after the existing ones; an empty page inserts nothing.
        notifyItemRangeInserted(start, offers.size());
    }

    /**
     * Appends a page of offers of the given category.
     */
    public void addOffers(List offers, String categoryName, long categoryId) {
        // The category applies to every row bound from now on, including rows from earlier pages.
        this.categoryName = categoryName;
        this.categoryId = categoryId;
        addItems(offers);
    }

    /**
     * Replaces the rows with these offers of the given category.
     */
    public void setData(List offers, String categoryName, long categoryId) {
        items.clear();
        // The old rows are cleared and reported first, so the new rows then arrive as an insert
        // from position 0.
        notifyDataSetChanged();
        addOffers(offers, categoryName, categoryId);
    }

    /**
     * Removes the footer row, if the list ends in one.
     */
    public void removeLoadingFooter() {
        int last = items.size() - 1;
        // Only a trailing null counts as the footer; an empty list or one that ends in an offer is
        // left unchanged.
        if (last >= 0 && items.get(last) == null) {
            items.remove(last);
            notifyItemRemoved(last);
        }
    }

    @Override
    public void onItemClick(int position) {
        // A position of -1 or one past the end, as from a row that is already gone, reaches the
        // listener with a null offer; a footer row also gives null.
        Offer offer = position >= 0 && position < items.size() ? (Offer) items.get(position) : null;
        listener.onOfferClicked(offer, position);
    }
}
