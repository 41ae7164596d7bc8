/*
 * Mutable record for one member of a network list, with public fields. Most setters copy their
 * argument as given.
 */
package unnamed;

public class NetworkMember {

    public String rank;
    public String image;
    public String name;
    public String country;
    public String sponsorId;
    public String mobile;
    public String balance;
    public String email;
    public String status;
    public String code;

    public String getRank() {
        return this.rank;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return this.status;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Takes the refer id (the list's referid tag), which is also the member's code: "PREFIX_uniqueid".
     */
    public void setCountry(String country) {
        this.country = country;
        this.code = country;
    }

    public void setSponsorId(String sponsorId) {
        this.sponsorId = sponsorId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }


    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Rank arrives as a numeric id and is stored as the name AppUtils.levelNameFromId returns; a
     * non-numeric string makes parseInt throw NumberFormatException.
     */
    public void setRank(String rank) {
        this.rank = AppUtils.levelNameFromId(Integer.parseInt(rank));

    }

    /**
     * Status is parsed as an integer and stored as the country name AppUtils.countryNameFromCode
     * returns, so getStatus gives that name rather than the raw input.
     */
    public void setStatus(String status) {
        this.status = AppUtils.countryNameFromCode(Integer.parseInt(status));
    }

}
