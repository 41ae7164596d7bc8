/*
 * Holds a name and value string pair that Android can pass between components as a Parcelable.
 * writeToParcel writes name then value, and readFromParcel reads them back in that same order, so
 * the two methods must change together.
 */
package com.dorletra.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.OfferNModelCreator;

public class OfferNModel implements Parcelable {
	/**
	 * Both start as empty strings, but the Parcel constructor replaces them with whatever
	 * readString returns, which is null if a null was written.
	 */
	String name = "";
	String value = "";

	public OfferNModel() {
	}

	public OfferNModel(Parcel p) {
		readFromParcel(p);
	}

	public OfferNModel(String name, String value) {
		this.name = name;
		this.value = value;
	}

	/**
	 * Android finds this field by the exact name CREATOR when it rebuilds instances from a Parcel.
	 */
	public static final Creator<OfferNModel> CREATOR = new OfferNModelCreator();

	private void readFromParcel(Parcel in_Parcel) {
		name = in_Parcel.readString();
		value = in_Parcel.readString();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(value);
	}
}
