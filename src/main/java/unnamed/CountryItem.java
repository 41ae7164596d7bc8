/*
 * Holds one country row's name, rank and points as strings, each null until set; the fragment
 * reference is kept but not read here.
 */
package unnamed;

import com.dorletra.fragments.Country_wise_search;

public class CountryItem {
    final Country_wise_search fragment;
    String name;
    String rank;
    String points;

    public CountryItem(Country_wise_search fragment) {
        this.fragment = fragment;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
