/*
 * Carries one category's id, names, icon, color and weekday-filter flag between Android components
 * by writing them to a Parcel and reading them back in a fixed order.
 */
package is.dorrezo.einkaklubburinn.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("PMD")
public class Category implements Parcelable {
    private long             id;
    private String           name;
    private String           icon;
    private String           color;
    private String           nickname;
    private boolean          weekdayFilter;

    /*********************************************************/
    /**                      Methods                        **/
    /*********************************************************/
    public final String  getColor() {
        return color;
    }
    public final long    getId() {
        return id;
    }
    public final String  getName() {
        return name;
    }
    public final String  getNickname() {
        return nickname;
    }
    public final boolean isWeekdayFilter() {
        return weekdayFilter;
    }


    @Override
    public final int describeContents() {return 0;}
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly, because a Parcel is read
        // back sequentially; swapping two strings would silently swap name and icon.
        dest.writeLong(id);
        dest.writeString(name);
        // icon has no getter, but it still travels through the parcel.
        dest.writeString(icon);
        dest.writeString(color);
        dest.writeString(nickname);
        // The boolean goes out as one byte, 1 or 0, and is read back as true for any nonzero
        // value.
        dest.writeByte((byte) (weekdayFilter ? 1 : 0));
    }

    /*********************************************************/
    /**                    Parcelable                       **/
    /*********************************************************/
    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public final Category createFromParcel(Parcel in) {
            return new Category(in);
        }
        @Override
        public final Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public Category(Parcel parcel) {
        id = parcel.readLong();
        name = parcel.readString();
        icon = parcel.readString();
        color = parcel.readString();
        nickname = parcel.readString();
        weekdayFilter = parcel.readByte() != 0;
    }
}
