/*
 * Binds the used-offers list, where each entry is an Offer that is either a month header or a used
 * offer, plus a footer of view type 0. createHolder picks the layout and holder by view type, and
 * bindHolder tells header and offer rows apart by holder class. Offer rows forward clicks to this
 * adapter through their holder. Items and the other shared state come from BaseOfferAdapter.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LayoutBinding;
import app.databinding.FooterItemBinding;
import app.databinding.MonthHeaderBinding;
import app.databinding.UsedOfferItemBinding;

import com.bumptech.glide.RequestManager;

import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.domain.model.Offer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.ui.DateTimeUtils;

import app.recycler.ItemHolder;
import app.ui.base.BaseOfferAdapter;
import app.ui.base.FooterViewHolder;

import itemviews.ItemsView;

public final class UsedOfferAdapter extends BaseOfferAdapter {

    public UsedOfferAdapter(RequestManager requestManager, ItemsView listener, boolean showUsage) {
        super(requestManager, listener, showUsage);
    }

    @Override
    public final void bindHolder(ItemHolder holder, int position) {
        if (holder instanceof DateHeaderViewHolder) {
            DateHeaderViewHolder dateHeaderHolder = (DateHeaderViewHolder) holder;
            // Header entries are read only for their month and year; the month is passed straight
            // to Calendar, so it must be 0-based, with 0 meaning January.
            Offer offer = (Offer) this.items.get(position);

            int month = offer.getMonth();
            int year = offer.getYear();

            // Field 2 is MONTH and field 1 is YEAR; the time comes from the current moment, and the
            // day is the 1st (field 5), which every month has, so the month cannot roll over.
            Calendar calendar = Calendar.getInstance();
            calendar.set(5, 1);
            calendar.set(2, month);
            calendar.set(1, year);

            Date time = calendar.getTime();
            Locale locale = DateTimeUtils.ICELANDIC_LOCALE;
            SimpleDateFormat format =
                    new SimpleDateFormat("MMMM yyyy", DateTimeUtils.ICELANDIC_LOCALE);
            // Formats the full month name and year in Icelandic, where month names are written in
            // lowercase.
            String formatted = format.format(time);

            // Capitalize the month name
            StringBuilder sb = new StringBuilder();
            // Upper-cases only the first character; e.g. a header formatted as "janúar ..."
            // becomes "Janúar ..." with the rest unchanged.
            String prefix = formatted.substring(0, 1);
            sb.append(prefix.toUpperCase());
            String suffix = formatted.substring(1);
            sb.append(suffix);
            formatted = sb.toString();
            dateHeaderHolder.dateText.setText(formatted);
        } else {
            UsedOfferViewHolder offerHolder = (UsedOfferViewHolder) holder;
            Offer offer = (Offer) this.items.get(position);
            boolean singleUse = offer.isSingleUse();
            int visibility;
            // The two markers are exclusive: a single-use offer shows only singleUseIcon and any
            // other offer shows only defaultIcon. Both are set on each bind so recycled rows stay
            // correct.
            visibility = singleUse ? View.GONE : View.VISIBLE;
            ImageView defaultIcon = offerHolder.defaultIcon;
            defaultIcon.setVisibility(visibility);

            visibility = singleUse ? View.VISIBLE : View.GONE;
            ImageView singleUseIcon = offerHolder.singleUseIcon;
            singleUseIcon.setVisibility(visibility);
            String offerLine = offer.getOfferLine();
            offerHolder.offerLine.setText(offerLine);

            String title = offer.getTitle();
            TextView titleView = offerHolder.title;
            titleView.setText(title);

            String formattedDate = DateTimeUtils.formatDate(false, offer.getUsedDate());
            TextView dateView = offerHolder.date;
            dateView.setText(formattedDate);
        }
    }

    @Override
    public final int getContentCount() {
        // Counts only entries marked as headers, not all entries; e.g. a list of 2 month headers
        // and 8 used offers gives 2. Each entry is cast to Offer, so the list must hold only
        // offers.
        int headerCount = 0;

        for (Object item : this.items) {
            Offer offer = (Offer) item;
            boolean isHeader = offer.isHeader();
            if (isHeader) {
                headerCount++;
            }
        }

        return headerCount;
    }

    @Override
    public final ItemHolder createHolder(RecyclerView recyclerView, int viewType) {
        LayoutInflater inflater =
                LayoutInflater.from(recyclerView.getContext());
        LayoutBinding binding;
        // View types are 0 for the footer, 2 for a month header, and anything else for a used
        // offer.
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.item_list_footer, recyclerView, false);
            binding = FooterItemBinding.bind(v);
        } else if (viewType == 2) {
            View v = inflater.inflate(R.layout.item_month_header, recyclerView, false);
            binding = MonthHeaderBinding.bind(v);
        } else {
            View v = inflater.inflate(R.layout.item_used_offer, recyclerView, false);
            binding = UsedOfferItemBinding.bind(v);
        }

        View container = binding.getRoot();
        if (viewType == 0) {
            FooterItemBinding footerBinding = (FooterItemBinding) binding;
            return new FooterViewHolder(
                            container, this, footerBinding);
        }

        if (viewType == 2) {
            MonthHeaderBinding dateHeaderBinding = (MonthHeaderBinding) binding;
            // Header holders get only the month text view and no click listener, so header rows
            // ignore taps.
            DateHeaderViewHolder dateHeaderHolder =
                            new DateHeaderViewHolder(container);
            MonthHeaderBinding.bind(container);
            dateHeaderHolder.dateText = dateHeaderBinding.monthText;
            return dateHeaderHolder;
        }

        UsedOfferItemBinding offerBinding = (UsedOfferItemBinding) binding;
        // Used-offer rows are clickable: the holder listens on the root view and reports its
        // adapter position to this adapter.
        UsedOfferViewHolder offerHolder = new UsedOfferViewHolder(container);
        UsedOfferItemBinding.bind(container);
        offerHolder.defaultIcon = offerBinding.defaultIcon;
        offerHolder.singleUseIcon = offerBinding.singleUseIcon;
        offerHolder.offerLine = offerBinding.offerLineText;
        offerHolder.title = offerBinding.titleText;
        offerHolder.date = offerBinding.dateText;
        offerHolder.listener = this;
        container.setOnClickListener(offerHolder);
        return offerHolder;
    }
}
