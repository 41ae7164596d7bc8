/*
 * Parcelable creator for OfferNModel. createFromParcel hands the parcel to createOffer, which
 * calls OfferNModel's Parcel constructor, and newArray goes through createOfferArray, which
 * allocates an array of null slots.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorletra.datamodel.OfferNModel;

public final class OfferNModelCreator implements Parcelable.Creator {
    public OfferNModel createOffer(Parcel in) {
        return new OfferNModel(in);
    }

    public OfferNModel[] createOfferArray(int size) {
        return new OfferNModel[size];
    }

    @Override
    public OfferNModel createFromParcel(Parcel source) {
        return createOffer(source);
    }

    @Override
    public OfferNModel[] newArray(int size) {
        return createOfferArray(size);
    }
}
