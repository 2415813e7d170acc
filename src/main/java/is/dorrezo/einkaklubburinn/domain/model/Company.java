/*
 * Carries a company's id, name, logo address, website and stores between components through a
 * Parcel, and turns the stored website into a link that has a scheme.
 */
package is.dorrezo.einkaklubburinn.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings("PMD")
public class Company implements Parcelable {
    private long               id;
    private String             name;
    private String             logoUrl;
    private String             url;
    private List<Store>        companyStores;

    /*********************************************************/
    /**                      Methods                        **/
    /*********************************************************/
    public final long    getId() {
        return id;
    }
    public final String  getLogoUrl() {
        return logoUrl;
    }
    public final String  getName() {
        return name;
    }
    public final String  getWebsiteUrl() {
        // A company without an address gives null, which the link's check refuses.
        if (url == null) {
            return null;
        }
        if (url.startsWith("http")) {
            return url;
        } else {
            return "http://" + url;
        }
    }

    @Override
    public final int describeContents() {return 0;}
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the Parcel constructor reads: id, name, logoUrl, url, stores.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(logoUrl);
        dest.writeString(url);
        // A null store list is written as -1 and read back by createTypedArrayList as null, so an
        // absent list and an empty one stay distinct.
        dest.writeTypedList(companyStores);
    }

    /*********************************************************/
    /**                    Parcelable                       **/
    /*********************************************************/
    public static final Parcelable.Creator<Company> CREATOR = new Parcelable.Creator<Company>() {
        @Override
        public final Company createFromParcel(Parcel in) {
            return new Company(in);
        }
        @Override
        public final Company[] newArray(int size) {
            return new Company[size];
        }
    };

    public Company(Parcel parcel) {
        id          = parcel.readLong();
        name        = parcel.readString();
        logoUrl     = parcel.readString();
        url         = parcel.readString();
        // Store.CREATOR rebuilds each element; companyStores has no getter, so within this class
        // the list is used only for parcelling.
        companyStores       = parcel.createTypedArrayList(Store.CREATOR);
    }
}
