/*
 * Holds one row of the joining report as plain strings, filled from XML tags by the report load
 * task and read by the list adapter.
 */
package unnamed;

import com.dorletra.activity.JoiningReport;

@SuppressWarnings("unused")
public class JoiningReportEntry{

	final JoiningReport report;
	/**
	 * Every field starts as "", so a tag absent from the reply leaves blank text in the row, never
	 * null.
	 */
	public String name,sponsorId,reserved,joinDate,rank,mobile,status,amount;
	
	JoiningReportEntry(final JoiningReport report){
		this.report = report;
		this.name = "";
		this.sponsorId = "";
		this.reserved = "";
		this.joinDate = "";
		this.rank = "";
		this.mobile = "";
		this.status = "";
		this.amount = "";
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getJoinDate() {
		return joinDate;
	}
	public void setSponsorId(String sponsorId){
		this.sponsorId = sponsorId;
	}
	public String getRank(){
		return rank;
	}
	public void setJoinDate(String joinDate) {
		this.joinDate = joinDate;
	}
	public String getMobile() {
		return mobile;
	}
	public void setRank(String rank){
		this.rank = rank;
	}
	public String getAmount() {
		return amount;
	}
	
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	
}
