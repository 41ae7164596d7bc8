/*
 * Holds one ranking entry parsed from the rankingweek reply: rank, name, earning, country, image
 * and heading, each null until set.
 */
package unnamed;

public class RankingItem {
    String rank;
    String name;
    String earning;
    String country;
    String image;
    String heading;

    public RankingItem() {

    }

    public String getName() {
        return this.name;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getImage() {
        return this.image;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Heading is stored per item, but RankingTask shows only the first item's heading above the
     * list.
     */
    public String getHeading() {
        return this.heading;
    }

    public void setEarning(String earning) {
        this.earning = earning;
    }


    public void setCountry(String country) {
        this.country = country;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }
}
