/*
 * Keeps per-user session, account and offer state in one private SharedPreferences file, with each
 * setter committing its value at once. Most personal and account values go through
 * CryptoHelper.encrypt before storage and CryptoHelper.decrypt after reading, with the same key
 * field on both sides. Any exception there is printed and swallowed, so a failing setter stores ""
 * and a failing getter returns "". The short alias methods near the end delegate to the same keys,
 * so several names read and write one stored value, and clearAll empties the whole file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SessionManager {
    /**
     * The preferences file opened in the constructor; every getter reads from it, so a value is
     * visible as soon as a setter's commit returns.
     */
    private SharedPreferences prefs;
    /**
     * Created once in the constructor and reused by every setter; each put is followed by commit
     * straight away, so no change waits for a later call.
     */
    private SharedPreferences.Editor editor;
    /**
     * These strings are the key names in the preferences file; renaming one leaves any value
     * stored under the old name unread. Some keys are written as literals inside the methods
     * instead, e.g. "user_name", and a setter and its getter must use the same literal.
     */
    private String userImeiPref = "user_imei_pref";
    private String userDevicePref = "user_device_pref";
    private String referIdPref = "refer_id_pref";
    private String userIdPref = "usr_Id_pref";
    private String offerIdPref = "usrOffer_ID";
    private String userResponsePref = "UsrResponce";
    private String savePackagePref = "Savepkg";
    private String saveStatusPref = "SaveStatus";
    private String savePasswordPref = "SavePasswrd";
    private String userSecResponsePref = "UsrSecResponce";
    private String tickerPref = "UsrTicker";
    private String offerTypeDescPref = "OfferTypeDesc";
    private String offerDesc2Pref = "OfferDesc2";
    private String userRankBatchPref = "UsrRankBatch";
    private String counterAudioPref = "counterAudio";
    private String appTypeStatusPref = "UsrAppTypeStatus";
    private String rankBatchPref = "Usr_rannkBatch_pref";
    private String userBalancePref = "UsrBalance_pref";
    private String totalBalancePref = "UsrTotalBalance_pref";
    private String totalJoinPref = "UsrTotalJoin";
    private String todayJoinPref = "UsrTodayJoin";
    private String todayBalancePref = "UsrTodayBalanace";
    private String userImagePref = "UsrImage_pref";
    private String loginIdPref = "UsrLoginId_pref";
    private String usrNamePref = "UsrName_pref";
    private String userRankPref = "UsrRank_pref";
    private String userCountryNamePref = "UsrCountry_pref";
    private String sponsorIdPref = "sponsorid_pref";
    private String userLoginIdPref = "UsrLogin_id_pref";
    private String userReferIdPref = "usrreferid_pref";
    private String passwordPref = "passwd_id_pref";
    private String deviceTokenPref = "device_token_pref";
    private String appVersionPref = "app_version_pref";
    private String appPackagePref = "app_pkg_pref";
    private String appDescPref = "app_desc_pckg";
    private String appNamePref = "app_name_pref";
    private String appAmountPref = "app_amt_pref";
    private String appTimeLeftPref = "appTime_left_pref";
    private String challengeTimePref = "app_chalangeTime_pref";
    private String appSkipPref = "app_skip_pref";
    private String termsPref = "terms_pref";
    private String userInstalledAppPref = "user_installed_app_pref";
    private String playHomeAudioPref = "user_play_home_audio_pref";
    private String challengeCompletedPref = "is_chalnge_copmltd_pref";
    private String widgetResponsePref = "widget_response_pref";
    private String userCountryPref = "user_country_pref";
    private String userCountryIdPref = "user_country_id_pref";
    /**
     * Passed to every CryptoHelper.encrypt and decrypt call in this class; a getter can only read
     * back what a setter wrote if both use this same field.
     */
    private String secretKey = "YOUR_PREFS_ENCRYPTION_KEY";
    private String imagePref = "image_pref";
    private String sponsorDetailPref = "sponser_detail_pref";

    public SessionManager(Context context) {
        // MODE_PRIVATE limits the file to this app; the editor below belongs to this file and
        // cannot write to any other.
        prefs = context.getSharedPreferences("champ_cash_pref", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void setAppVersion(int version) {
        editor.putInt(appVersionPref, version).commit();
    }

    public int getAppVersion() {
        // Integer.MIN_VALUE as the default lets a caller tell "never stored" apart from any real
        // version number.
        return prefs.getInt(appVersionPref, Integer.MIN_VALUE);
    }

    public void setAppPackage(String appPackage) {
        editor.putString(appPackagePref, appPackage).commit();
    }

    public String getAppPackage() {
        // Stored in plain text; "" when no package has been saved.
        return prefs.getString(appPackagePref, "");
    }

    public void setAppDescription(String appDesc) {
        editor.putString(appDescPref, appDesc).commit();
    }

    public String getAppName() {
        return prefs.getString(appNamePref, "");
    }

    public void setAppName(String appName) {
        editor.putString(appNamePref, appName).commit();
    }
    public long getAppTimeLeft() {
        // 0 when no time has been saved; the same key is also read through getTimerMillis.
        return prefs.getLong(appTimeLeftPref, 0);
    }

    public void setAppAmount(String appAmt) {
        // Stored in plain text, as are the total join, today's join and today's balance values
        // below.
        editor.putString(appAmountPref, appAmt).commit();
    }

    public String getTotalEarn() {
        // Starts as "" so that a failed read or decrypt returns the empty string rather than null.
        String decryptedResult = "";
        try {
            // This literal is also the key in setTotalEarn; the two must match or the encrypted
            // total is never found.
            String totalEarn = prefs.getString("total_earn_pref", "");
            decryptedResult = CryptoHelper.decrypt(secretKey, totalEarn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedResult;
    }
    public void setTotalBalance(String totalBalance) {

        // the encrypted value is discarded; the balance is stored as given
        try {
            CryptoHelper.encrypt(secretKey, totalBalance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString(totalBalancePref, totalBalance).commit();
    }
    public String getTotalJoin() {
        return prefs.getString(totalJoinPref, "");
    }

    public void setTotalEarn(String totalEarn) {

        // If encrypt throws, "" is stored and replaces any earlier value under this key.
        String encryptedResult = "";
        try {
            encryptedResult = CryptoHelper.encrypt(secretKey, totalEarn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString("total_earn_pref", encryptedResult).commit();
    }

    public String getOfferId() {
        String decryptedResult = "";
        try {
            // Written encrypted by setOfferId; unlike getSponsorMobile, an empty stored value is
            // still passed to decrypt here.
            String offerId = prefs.getString(offerIdPref, "");
            decryptedResult = CryptoHelper.decrypt(secretKey, offerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedResult;
    }

    public void setTotalJoin(String totalJoin) {
        editor.putString(totalJoinPref, totalJoin).commit();
    }

    public int getAppTypeStatus() {
        return prefs.getInt(appTypeStatusPref, 0);
    }
    public void setTodayJoin(String todayJoin) {
        editor.putString(todayJoinPref, todayJoin).commit();
    }

    public String getOfferTypeDesc() {
        // Stored in plain text by setOfferTypeDesc and setDesc3, and also read through
        // getTimerText.
        String secondOfferDesc = prefs.getString(offerTypeDescPref, "");
        return secondOfferDesc;
    }

    public void setTodayBalance(String todayBalance) {
        editor.putString(todayBalancePref, todayBalance).commit();
    }

    public String getOfferDesc2() {
        String offerDesc2 = prefs.getString(offerDesc2Pref, "");
        return offerDesc2;
    }
    public void setOfferId(String appOfferId) {
        String encryptedResult = "";
        try {
            encryptedResult = CryptoHelper.encrypt(secretKey, appOfferId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString(offerIdPref, encryptedResult).commit();
    }

    public Boolean getAppSkip() {
        // false until setAppSkip stores a value; the result is boxed as a Boolean.
        return prefs.getBoolean(appSkipPref, false);
    }

    public void setTicker(String ticker) {
        editor.putString(tickerPref, ticker).commit();
    }

    public void setOfferTypeDesc(String ticker) {
        editor.putString(offerTypeDescPref, ticker).commit();
    }

    public void setOfferDesc2(String ticker) {
        editor.putString(offerDesc2Pref, ticker).commit();
    }

    public int getCounterAudio() {
        // 0 until setCounterAudio stores a count.
        return prefs.getInt(counterAudioPref, 0);
    }
    public void setCounterAudio(int countAudio) {
        editor.putInt(counterAudioPref, countAudio).commit();
    }
    public void setAppTypeStatus(int appStatusType) {
        editor.putInt(appTypeStatusPref, appStatusType).commit();
    }

    public void setAppTimeLeft(long appTimeLeft) {
        // setTimerMillis and setStartTime write this same key, and getTimerMillis reads it back.
        editor.putLong(appTimeLeftPref, appTimeLeft).commit();
    }

    public void setChallengeTime(long time) {
        // Also written by setEndTime.
        editor.putLong(challengeTimePref, time).commit();
    }

    public void setPlayHomeAudio(boolean playAudio) {
        editor.putBoolean(playHomeAudioPref, playAudio).commit();
    }

    public Boolean getPlayHomeAudio() {
        return prefs.getBoolean(playHomeAudioPref, false);
    }

    public void setChallengeCompleted(boolean isCompleted) {
        editor.putBoolean(challengeCompletedPref, isCompleted).commit();
    }

    public Boolean getChallengeCompleted() {
        return prefs.getBoolean(challengeCompletedPref, false);
    }
    public void setUserImei(String imeiNo) {
        String encryptedResult = "";
        try {
            encryptedResult = CryptoHelper.encrypt(secretKey, imeiNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read back and decrypted by getUserImei, which getImei, getMobileInfo and getDeviceId all
        // call.
        editor.putString(userImeiPref, encryptedResult).commit();
    }

    public void setAppSkip(boolean skipped) {
        editor.putBoolean(appSkipPref, skipped).commit();
    }

    public String getSponsorDetail() {
        String decryptedResult = "";
        try {
            String sponsorDetail = prefs.getString(sponsorDetailPref, "");
            decryptedResult = CryptoHelper.decrypt(secretKey, sponsorDetail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedResult;
    }

    public void setUserInstalledApp(int appInstalled) {
        editor.putInt(userInstalledAppPref, appInstalled).commit();
    }

    public int getUserInstalledApp() {
        // 0 when nothing has been stored.
        return prefs.getInt(userInstalledAppPref, 0);
    }

    public void setUserDevice(String device) {
        editor.putString(userDevicePref, device).commit();
    }

    public void setReferId(String referId) {

        String encryptedResult = "";
        try {
            encryptedResult = CryptoHelper.encrypt(secretKey, referId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString(referIdPref, encryptedResult).commit();
    }

    public String getReferId() {
        String decryptedResult = "";
        try {
            String referId = prefs.getString(referIdPref, "");
            decryptedResult = CryptoHelper.decrypt(secretKey, referId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedResult;
    }

    public void setUserCountry(String userCountry) {
        // Three separate keys hold country data: this plain one, the encrypted id from
        // setUserCountryId, and the encrypted name from setCountry.
        editor.putString(userCountryPref, userCountry).commit();
    }

    public void setUserCountryId(String userCountryId) {

        String encrpytedResult = "";
        try {
            encrpytedResult = CryptoHelper.encrypt(secretKey, userCountryId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString(userCountryIdPref, encrpytedResult).commit();
    }

    public String getUserCountryId() {
        String decryptedResult = "";
        try {
            String userCountryId = prefs.getString(userCountryIdPref, "");
            // falls back to "98" when no country id has been stored
            if (TextUtils.isEmpty(userCountryId)) {
                decryptedResult = "98";
            } else {
                decryptedResult = CryptoHelper.decrypt(secretKey, userCountryId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The "98" fallback is set only in the empty branch, so if decrypt throws on a stored
        // value the method returns "" instead.
        return decryptedResult;
    }

    public void setSponsorSkip(boolean isSkip) {
        editor.putBoolean("sponser_skip", isSkip).commit();
    }

    public void setSponsorMobile(String sponsorMobile) {
        String encrpytedResult = "";
        try {
            encrpytedResult = CryptoHelper.encrypt(secretKey, sponsorMobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString("sponser_mob", encrpytedResult).commit();
    }

    public String getSponsorMobile() {
        String decryptedResult = "";
        try {
            String sponsorMobile = prefs.getString("sponser_mob", "");
            // The empty check skips decrypt when nothing is stored, so the result stays "" without
            // calling CryptoHelper.
            if (!TextUtils.isEmpty(sponsorMobile)) {
                decryptedResult = CryptoHelper.decrypt(secretKey, sponsorMobile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedResult;
    }

    public void setSponsorDetail(String url) {
        String encryptedResult = "";

        try {
            encryptedResult = CryptoHelper.encrypt(secretKey, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString(sponsorDetailPref, encryptedResult).commit();
    }

    public void setUserImage(String userImage) {
        String encryptedResult = "";
        try {
            encryptedResult = CryptoHelper.encrypt(secretKey, userImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString(userImagePref, encryptedResult).commit();
    }

    public String getUserImage() {
        String decryptedResult = "";
        try {
            String userImage = prefs.getString(userImagePref, "");
            decryptedResult = CryptoHelper.decrypt(secretKey, userImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedResult;
    }

    public void setUserId(String id) {

        String encrpytedResult = "";
        try {
            encrpytedResult = CryptoHelper.encrypt(secretKey, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString(userIdPref, encrpytedResult).commit();
    }

    public String getUserId() {
        String decryptedResult = "";
        try {
            String id = prefs.getString(userIdPref, "");
            decryptedResult = CryptoHelper.decrypt(secretKey, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedResult;
    }

    public void setLoginId(String loginId) {
        String encrpytedResult = "";
        try {
            encrpytedResult = CryptoHelper.encrypt(secretKey, loginId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString(loginIdPref, encrpytedResult).commit();
    }

    public String getUserImei() {
        String decryptedResult = "";
        try {
            String imeiNo = prefs.getString(userImeiPref, "");
            decryptedResult = CryptoHelper.decrypt(secretKey, imeiNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedResult;
    }

    public void setUserBalance(String balance) {

        String encriptedResult = "";

        try {
            encriptedResult = CryptoHelper.encrypt(secretKey, balance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString(userBalancePref, encriptedResult).commit();
    }

    public String getUserBalance() {
        String decryptedResult = "";
        try {
            String balance = prefs.getString(userBalancePref, "");
            decryptedResult = CryptoHelper.decrypt(secretKey, balance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedResult;
    }

    public void setUserName(String userName) {
        String encrptedResult = "";
        try {
            encrptedResult = CryptoHelper.encrypt(secretKey, userName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stored under a literal key that getUserName, getName and getMemberName read back.
        editor.putString("user_name", encrptedResult).commit();
    }

    public String getUserName() {
        String decryptedResult = "";
        try {
            String userName = prefs.getString("user_name", "");
            if (!TextUtils.isEmpty(userName)) {
                decryptedResult = CryptoHelper.decrypt(secretKey, userName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedResult;
    }

    public void setUserMobile(String mobile) {

        String encrptedResult = "";
        try {
            encrptedResult = CryptoHelper.encrypt(secretKey, mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString("user_mobile", encrptedResult).commit();
    }

    public void setUserDob(String dob) {
        String encrptedResult = "";
        try {
            encrptedResult = CryptoHelper.encrypt(secretKey, dob);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString("user_dob", encrptedResult).commit();
    }

    public String getUserDob() {
        String decryptedResult = "";
        try {
            String userDob = prefs.getString("user_dob", "");
            if (!TextUtils.isEmpty(userDob)) {
                decryptedResult = CryptoHelper.decrypt(secretKey, userDob);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedResult;
    }

    public void setUserEmail(String email) {

        String encrptedResult = "";
        try {
            encrptedResult = CryptoHelper.encrypt(secretKey, email);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString("user_email", encrptedResult).commit();
    }

    public void setUserTransPass(String transPass) {
        String encrptedResult = "";
        try {
            encrptedResult = CryptoHelper.encrypt(secretKey, transPass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString("user_trans_pass", encrptedResult).commit();
    }

    public String getUserTransPass() {
        String decryptedResult = "";
        try {
            String userTransPass = prefs.getString("user_trans_pass", "");
            if (!TextUtils.isEmpty(userTransPass)) {
                decryptedResult = CryptoHelper.decrypt(secretKey, userTransPass);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedResult;
    }

    public void setUserParent(String parent) {
        String encrpytedResult = "";
        try {
            encrpytedResult = CryptoHelper.encrypt(secretKey, parent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString("user_parent", encrpytedResult).commit();
    }

    public String getUserMobile() {
        String decryptedResult = "";
        try {
            String userMobile = prefs.getString("user_mobile", "");
            if (!TextUtils.isEmpty(userMobile)) {
                decryptedResult = CryptoHelper.decrypt(secretKey, userMobile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedResult;
    }

    public String getUserEmail() {
        String decryptedResult = "";
        try {
            String userEmail = prefs.getString("user_email", "");
            if (!TextUtils.isEmpty(userEmail)) {
                decryptedResult = CryptoHelper.decrypt(secretKey, userEmail);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedResult;
    }

    public String getUserParent() {
        String decryptedResult = "";
        try {
            String userParent = prefs.getString("user_parent", "");
            if (!TextUtils.isEmpty(userParent)) {
                decryptedResult = CryptoHelper.decrypt(secretKey, userParent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedResult;
    }

    public void clearAll() {
        // Removes every key in this file, encrypted or not; afterwards getAppVersion returns
        // Integer.MIN_VALUE and getUserCountryId returns "98".
        editor.clear().commit();
    }

    public void setOnOtpPage(boolean onOtpPge) {
        editor.putBoolean("on_otp_page", onOtpPge).commit();
    }

    public Boolean getOnOtpPage() {
        // false until setOnOtpPage, setOtpStep or setOtpFlag stores a value; isOtpPending reads
        // this key too.
        return prefs.getBoolean("on_otp_page", false);
    }

    public void setOnReferPage(boolean onReferPage) {
        editor.putBoolean("on_refer_page", onReferPage).commit();
    }

    public Boolean getOnReferPage() {
        // setReferenceStep and setRegisterFlag write this same key, and isReferencePending reads
        // it.
        return prefs.getBoolean("on_refer_page", false);
    }

    public void setSignUpWorking(boolean signUpWorking) {
        editor.putBoolean("sign_up_working", signUpWorking).commit();
    }

    public Boolean getSignUpWorking() {
        // setSignUpStep and setSignUpStarted write this same key, and isRegistrationStarted reads
        // it.
        return prefs.getBoolean("sign_up_working", false);
    }

    public Boolean getSponsorSkip() {
        // The same flag is written by setDialogShown and read by isProfileComplete.
        return prefs.getBoolean("sponser_skip", false);
    }

    public void setUserDisplayName(String dispName) {

        String encrpytedResult = "";
        try {
            encrpytedResult = CryptoHelper.encrypt(secretKey, dispName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // usrNamePref is a different key from the "user_name" literal that setUserName uses, so
        // the display name and the user name are stored apart.
        editor.putString(usrNamePref, encrpytedResult).commit();
    }

    public String getUserDisplayName() {
        String decryptedResult = "";
        try {
            String name = prefs.getString(usrNamePref, "");
            decryptedResult = CryptoHelper.decrypt(secretKey, name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedResult;
    }

    public void setOfferResponse(String offerResponce) {
        String encrypted = "";
        try {
            encrypted = CryptoHelper.encrypt(secretKey, offerResponce);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString("offer_response", encrypted).commit();
    }

    public String getOfferResponse() {
        String decryptedResult = "";
        try {
            String encryptedResult = prefs.getString("offer_response", "");
            // Offer data cached here is also read through getOffersCache, and written by
            // setOffersCache and saveOffers.
            if(!TextUtils.isEmpty(encryptedResult)){
                decryptedResult = CryptoHelper.decrypt(secretKey, encryptedResult);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedResult;
    }

    public void setCountry(String userCountry) {
        String encrpytedResult = "";
        try {
            encrpytedResult = CryptoHelper.encrypt(secretKey, userCountry);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stored under userCountryNamePref and decrypted back by getAccountName.
        editor.putString(userCountryNamePref, encrpytedResult).commit();
    }

    public String getSponsorId() {
        String decryptedResult = "";
        try {
            String sponsorId = prefs.getString(sponsorIdPref, "");
            decryptedResult = CryptoHelper.decrypt(secretKey, sponsorId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedResult;
    }

    public void setSponsorId(String sponsorId) {
        String encrpytedResult = "";
        try {
            encrpytedResult = CryptoHelper.encrypt(secretKey, sponsorId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString(sponsorIdPref, encrpytedResult).commit();
    }

    public String getUserReferId() {
        String decryptedResult = "";
        try {
            String sponid = prefs.getString(userReferIdPref, "");
            // Reads the key written by setUserReferId and setReferenceId; getRegisterBy and
            // getReferenceData return this value too.
            decryptedResult = CryptoHelper.decrypt(secretKey, sponid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedResult;
    }

    public void setUserReferId(String id) {

        String encrpytedResult = "";
        try {
            encrpytedResult = CryptoHelper.encrypt(secretKey, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString(userReferIdPref, encrpytedResult).commit();
    }

    public String getPassword() {
        String decryptedResult = "";
        try {
            String pass = prefs.getString(passwordPref, "");
            decryptedResult = CryptoHelper.decrypt(secretKey, pass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedResult;
    }

    public void setPassword(String pass) {

        String encrpytedResult = "";
        try {
            encrpytedResult = CryptoHelper.encrypt(secretKey, pass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString(passwordPref, encrpytedResult).commit();
    }

    public String getDeviceToken() {
        String decryptedResult = "";
        try {
            String token = prefs.getString(deviceTokenPref, "");
            // Also returned by getRegistrationId and written by setRegistrationId.
            decryptedResult = CryptoHelper.decrypt(secretKey, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedResult;
    }

    public void setDeviceToken(String deviceToken) {

        String encrpytedResult = "";
        try {
            encrpytedResult = CryptoHelper.encrypt(secretKey, deviceToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        editor.putString(deviceTokenPref, encrpytedResult).commit();
    }

    public String getUserRank() {
        String decryptedResult = "";
        try {
            String rank = prefs.getString(userRankPref, "");
            decryptedResult = CryptoHelper.decrypt(secretKey, rank);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedResult;
    }

    public void setUserRank(String rank) {

        String encrpytedResult = "";
        try {
            encrpytedResult = CryptoHelper.encrypt(secretKey, rank);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString(userRankPref, encrpytedResult).commit();
    }

    // The screens call the values above under these names too.
    public String getUniqueId() { return getUserId(); }
    /**
     * getUniqueId, getToken and getFromId all return the same decrypted user id that setUserId
     * stores.
     */
    public String getToken() { return getUserId(); }
    public String getFromId() { return getUserId(); }
    public void saveUserId(String id) { setUserId(id); }
    /** A new member's id is also the login id the next start sends (WelcomeUserInfoTask, StatusCheckTask). */
    public void setRegisteredId(String id) { setUserId(id); setLoginId(id); }
    public void setServerUniqueId(String id) { setUserId(id); }
    /**
     * Both return the decrypted IMEI value that setUserImei, setImei and saveImei write.
     */
    public String getImei() { return getUserImei(); }
    public String getMobileInfo() { return getUserImei(); }
    public void setImei(String imei) { setUserImei(imei); }
    public void saveImei(String imei) { setUserImei(imei); }
    /**
     * Both read the "user_mobile" literal key written by setUserMobile.
     */
    public String getMobile() { return getUserMobile(); }
    public String getPhone() { return getUserMobile(); }
    public void setMobile(String mobile) { setUserMobile(mobile); }
    public void setPhone(String mobile) { setUserMobile(mobile); }
    /**
     * Goes through the encrypted balance key, not the plain key that setTotalBalance writes.
     */
    public String getBalance() { return getUserBalance(); }
    public void setBalance(String balance) { setUserBalance(balance); }
    public String getEmail() { return getUserEmail(); }
    public void setEmail(String email) { setUserEmail(email); }
    public String getDob() { return getUserDob(); }
    public void setDob(String dob) { setUserDob(dob); }
    /**
     * Both read the "user_name" literal, not the display-name key behind getUserDisplayName.
     */
    public String getName() { return getUserName(); }
    public String getMemberName() { return getUserName(); }
    public void setName(String name) { setUserName(name); }
    /**
     * Returns the stored offer app name, "" when none has been saved.
     */
    public String getAppTitle() { return getAppName(); }
    public String getRank() { return getUserRank(); }
    public void setRank(String rank) { setUserRank(rank); }
    public String getProfileImage() { return getUserImage(); }
    public void saveProfileImage(String image) { setUserImage(image); }
    public void setImage(String image) { setUserImage(image); }
    /**
     * Both return the plain app package that setAppPackage and setPackageName write.
     */
    public String getPackageName() { return getAppPackage(); }
    public String getOfferPackage() { return getAppPackage(); }
    public void setPackageName(String appPackage) { setAppPackage(appPackage); }
    public void setDescription(String appDesc) { setAppDescription(appDesc); }
    /**
     * Reads the plain description saved by setAppDescription or setDescription.
     */
    public String getTaskDescription() { return prefs.getString(appDescPref, ""); }
    public void setDesc2(String desc) { setOfferDesc2(desc); }
    public void setDesc3(String desc) { setOfferTypeDesc(desc); }
    /**
     * Points land in the plain app-amount key.
     */
    public void setPoints(String points) { setAppAmount(points); }
    /**
     * The int stored here is the value that getMode, getOfferMode, getOpenMode and getTimerMode
     * all return, 0 if none has been stored.
     */
    public void setWidth(int mode) { setAppTypeStatus(mode); }
    public int getMode() { return getAppTypeStatus(); }
    public int getOfferMode() { return getAppTypeStatus(); }
    public int getOpenMode() { return getAppTypeStatus(); }
    public int getTimerMode() { return getAppTypeStatus(); }
    public long getTimerMillis() { return getAppTimeLeft(); }
    public void setTimerMillis(long millis) { setAppTimeLeft(millis); }
    /**
     * The int widens to long and is stored in the same key as setTimerMillis, so a later
     * getTimerMillis returns it.
     */
    public void setStartTime(int time) { setAppTimeLeft(time); }
    /**
     * The int widens to long and is stored as the challenge time.
     */
    public void setEndTime(int time) { setChallengeTime(time); }
    public String getOffersCache() { return getOfferResponse(); }
    public void setOffersCache(String offers) { setOfferResponse(offers); }
    public void saveOffers(String offers) { setOfferResponse(offers); }
    public String getTotalEarned() { return getTotalEarn(); }
    public String getTotalEarning() { return getTotalEarn(); }
    public void setTotalEarning(String totalEarn) { setTotalEarn(totalEarn); }
    public void setJoiningTotal(String totalJoin) { setTotalJoin(totalJoin); }
    /**
     * Returns the joined total kept as text by setTotalJoin and setJoiningTotal.
     */
    public String getCount() { return getTotalJoin(); }
    /**
     * Shares the home-audio flag with getPlayHomeAudio, false by default.
     */
    public Boolean isAudioPlayed() { return getPlayHomeAudio(); }
    public void setAudioPlayed(boolean played) { setPlayHomeAudio(played); }
    public Boolean isOtpPending() { return getOnOtpPage(); }
    public void setOtpStep(boolean step) { setOnOtpPage(step); }
    public void setOtpFlag(boolean step) { setOnOtpPage(step); }
    public Boolean isReferencePending() { return getOnReferPage(); }
    public void setReferenceStep(boolean step) { setOnReferPage(step); }
    public void setRegisterFlag(boolean step) { setOnReferPage(step); }
    public Boolean isRegistrationStarted() { return getSignUpWorking(); }
    public void setSignUpStep(boolean step) { setSignUpWorking(step); }
    public void setSignupFlag(boolean step) { editor.putBoolean("signup_flag", step).commit(); }
    public void setSignUpStarted(boolean step) { setSignUpWorking(step); }
    /**
     * Both wipe the entire preferences file through clearAll, not just the session keys.
     */
    public void clear() { clearAll(); }
    public void clearSession() { clearAll(); }
    public String getRegistrationId() { return getDeviceToken(); }
    public void setRegistrationId(String id) { setDeviceToken(id); }
    public int getRegisteredAppVersion() { return getAppVersion(); }
    /**
     * These four getters return one stored value, so each of them also yields the "98" fallback
     * when no country id is stored.
     */
    public String getCountryCode() { return getUserCountryId(); }
    public String getChallengeCode() { return getUserCountryId(); }
    public String getLanguageCode() { return getUserCountryId(); }
    public String getAccountType() { return getUserCountryId(); }
    public void setCountryCode(String id) { setUserCountryId(id); }
    public void setCountryId(String id) { setUserCountryId(id); }
    public void setSelectedCountryId(String id) { setUserCountryId(id); }
    /**
     * Reads referIdPref, a different key from the userReferIdPref behind getReferenceData and
     * getRegisterBy.
     */
    public String getReferralCode() { return getReferId(); }
    /**
     * Reads the encrypted "user_parent" literal key that setSponsorName and setUserParent write.
     */
    public String getSponsorName() { return getUserParent(); }
    public void setSponsorName(String name) { setUserParent(name); }
    public void setReferenceId(String id) { setUserReferId(id); }
    // ReferenceId reads "referId|flag|x|y": the refer id typed last (its flags are not kept).
    public String getReferenceData() { return getUserReferId() + "|N|N|N"; }
    /** The chosen country's name, as setCountry stores it. */
    public String getAccountName() {
        // There is no empty check here, so an absent name is still passed to decrypt, and an
        // exception leaves "".
        String decryptedResult = "";
        try {
            decryptedResult = CryptoHelper.decrypt(secretKey, prefs.getString(userCountryNamePref, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedResult;
    }
    /**
     * Shares the sponsor-skip flag, so setDialogShown(true) makes isProfileComplete and
     * getSponsorSkip return true.
     */
    public void setDialogShown(boolean shown) { setSponsorSkip(shown); }
    /** The tapped offer's task is done once its countdown has finished and cleared its name (setOfferName). */
    public Boolean isTaskDone() { return getAppName().isEmpty(); }
    public void saveDeviceId(String device) { setUserDevice(device); }
    public String getDeviceId() { return getUserImei(); }

    public String getLoginId() {
        String decryptedResult = "";
        try {
            // Reads the encrypted key written by setLoginId and by setRegisteredId.
            decryptedResult = CryptoHelper.decrypt(secretKey, prefs.getString(loginIdPref, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedResult;
    }

    /**
     * Logged in once the server's status check has passed; the start then goes straight on.
     */
    public Boolean isLoggedIn() { return prefs.getBoolean("logged_in", false); }
    /**
     * setOnboarded writes this same "logged_in" key, so either call changes what isLoggedIn
     * returns.
     */
    public void setLoggedIn(boolean loggedIn) { editor.putBoolean("logged_in", loggedIn).commit(); }
    public void setOnboarded(boolean onboarded) { setLoggedIn(onboarded); }
    public void setRegistered(boolean registered) { editor.putBoolean("registered", registered).commit(); }
    /**
     * Like the setters below, this stores its value in plain text under a literal key, with no
     * encryption.
     */
    public void setAppUrl(String url) { editor.putString("app_url", url).commit(); }
    public void setAccountStatus(String status) { editor.putString("account_status", status).commit(); }
    public void setPhoneCode(String code) { editor.putString("phone_code", code).commit(); }
    /** The refer id of the sponsor a new member registers under, as typed on ReferenceId. */
    public String getRegisterBy() { return getUserReferId(); }
    public void setAnnualIncome(String income) { editor.putString("annual_income", income).commit(); }
    public void setIncomeDisplay(String income) { editor.putString("income_display", income).commit(); }
    public void setLastWeekFirstPart(String part) { editor.putString("last_week_first", part).commit(); }
    public void setLastWeekSecondPart(String part) { editor.putString("last_week_second", part).commit(); }
    /**
     * false when the key is absent; isVisibleMode below works the same way.
     */
    public Boolean isPremium() { return prefs.getBoolean("premium", false); }
    public Boolean isProfileComplete() { return getSponsorSkip(); }
    public Boolean isVisibleMode() { return prefs.getBoolean("visible_mode", false); }
    /**
     * Defaults to 0; counting a launch means reading here, adding one and writing back through
     * setLaunchCount, so the first start turns 0 into 1.
     */
    public int getLaunchCount() { return prefs.getInt("launch_count", 0); }
    public void setLaunchCount(int count) { editor.putInt("launch_count", count).commit(); }
    /** The mode-2 overlay shows the tapped offer's offer-type text (desc3). */
    public String getTimerText() { return getOfferTypeDesc(); }
    /**
     * Offer start and end times are raw longs under their own keys, apart from appTimeLeft and the
     * challenge time.
     */
    public void setOfferStartTime(long time) { editor.putLong("offer_start", time).commit(); }
    public void setOfferEndTime(long time) { editor.putLong("offer_end", time).commit(); }
    public void setOfferStatus(String status) { editor.putString("offer_status", status).commit(); }
    /**
     * Overwrites the stored app name, which is what getAppName, getAppTitle and isTaskDone read.
     */
    public void setOfferName(String name) { setAppName(name); }
    public void setOfferLink(String link) { editor.putString("offer_link", link).commit(); }
    public void setOfferRunning(boolean running) { editor.putBoolean("offer_running", running).commit(); }

    /**
     * The refer id a money transfer goes to: the one typed on the transfer form, kept until the
     * transfer request sends it.
     */
    public String getToReferId() { return prefs.getString("to_refer_id", ""); }
    /**
     * Stored in plain text, unlike the encrypted refer ids that setReferId and setUserReferId
     * keep.
     */
    public void setToReferId(String referId) { editor.putString("to_refer_id", referId).commit(); }
    /**
     * Returns the decrypted sponsor id that setSponsorId stores.
     */
    public String getUplineId() { return getSponsorId(); }
}
