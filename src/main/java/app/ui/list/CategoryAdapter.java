/*
 * Shows a list of Category objects as rows with a name and an icon, and closes the hosting
 * category screen when a row is tapped. createHolder inflates each row and makes its root view
 * forward clicks to the holder, which calls back onItemClick with the adapter position. bindHolder
 * fills the label and picks an icon by the category's nickname. The host and items fields must be
 * set before the list is shown, and host must be a CategoryActivity for clicks to work.
 */
package app.ui.list;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CategoryItemBinding;
import app.recycler.ItemAdapter;
import app.recycler.ItemHolder;
import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.base.BaseActivity;
import app.ui.listener.ItemClickListener;

import is.dorrezo.einkaklubburinn.domain.model.Category;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.CategoryActivity;

import java.util.List;

public final class CategoryAdapter extends ItemAdapter implements ItemClickListener {
    public BaseActivity host;
    public List items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void bindHolder(ItemHolder holder, int position) {
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        Category category =
                (Category) this.items.get(position);
        String name = category.getName();
        categoryHolder.label.setText(name);

        // Fallback icon name for any nickname not listed below; e.g. "cars" becomes
        // "category_cars", while an unlisted nickname keeps "category_watch".
        String iconName = "category_watch";
        String nickname = category.getNickname();
        switch (nickname) {
            case "all":
                iconName = "category_all";
                break;
            case "accomodation":
                iconName = "category_accomodation";
                break;
            case "flowers":
                iconName = "category_flowers";
                break;
            case "grooming":
                iconName = "category_grooming";
                break;
            case "cars":
                iconName = "category_cars";
                break;
            case "children":
                iconName = "category_children";
                break;
            case "clothing":
                iconName = "category_clothing";
                break;
            case "hobbies":
                iconName = "category_hobbies";
                break;
            case "restaurant":
                iconName = "category_restaurant";
                break;
            case "health":
                iconName = "category_health";
                break;
            case "home":
                iconName = "category_home";
                break;
            default:
                break;
        }

        Context context = categoryHolder.context;
        Resources resources = context.getResources();
        // Looks the drawable up by name in the app's own package at bind time, so each icon name
        // above needs a matching drawable resource; getIdentifier yields 0 when none exists.
        int iconResId =
                resources.getIdentifier(
                        iconName, "drawable", context.getPackageName());
        Drawable drawable = resources.getDrawable(iconResId);
        categoryHolder.icon.setImageDrawable(drawable);
    }

    @Override
    public final ItemHolder createHolder(RecyclerView recyclerView, int viewType) {
        LayoutInflater inflater =
                LayoutInflater.from(recyclerView.getContext());
        View view =
                inflater.inflate(R.layout.item_category, recyclerView, false);
        CategoryItemBinding binding = CategoryItemBinding.bind(view);

        // The whole row is the click target: the holder is the row's listener, and this adapter is
        // the holder's listener.
        CategoryViewHolder holder = new CategoryViewHolder(
                        binding.rootView);

        CategoryItemBinding.bind(binding.rootView);
        holder.icon = binding.icon;
        holder.label = binding.nameText;
        holder.listener = this;
        binding.rootView.setOnClickListener(holder);
        holder.context = binding.rootView.getContext();
        return holder;
    }

    @Override
    public final void onItemClick(int position) {
        // getAdapterPosition can report -1 while a row is being removed or laid out, so
        // out-of-range positions are ignored instead of indexing the list.
        if (position >= 0 && position < this.items.size()) {
            Category category = (Category)
                            this.items.get(position);
            long id = category.getId();
            String name = category.getName();
            boolean weekdayFilter = category.isWeekdayFilter();

            // Hands the chosen id, name and weekday flag to the host screen, then closes that
            // screen.
            CategoryActivity activity = (CategoryActivity) this.host;
            activity.saveCategory(id, name, weekdayFilter);
            activity.finish();
        }
    }
}
