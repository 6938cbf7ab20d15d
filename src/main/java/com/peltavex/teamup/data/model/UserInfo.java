/*
 * Holds one team member's profile, status and organization data, which is filled from JSON by the
 * generated mapper and passed between Android components as a Parcelable. Most string fields start
 * as empty strings and numeric flags as 0 or 1, and the boolean helpers treat a flag as true only
 * when it equals 1. The birthday text, stored as dash-separated numbers, is split by
 * birthDayToIntArray and turned into a localized string by formattedBirthDay. The profile image
 * URL passes through ImageUrlConverter whenever the setter gets a non-null value, and it is sized
 * on request for thumbnails.
 */
package com.peltavex.teamup.data.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.peltavex.teamup.R;
import com.peltavex.teamup.api.util.UrlUtil;
import com.peltavex.teamup.data.model.extra.user.UserCompanyExtras;
import com.peltavex.teamup.imageurlconverter.ImageUrlConverter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class UserInfo implements Parcelable, OrganizationElement {
  public static final String PC_NOTICE = "on_notice";
  public static final String PC_OFFLINE = "off_line";
  public static final String PC_LEFTSEAT = "left_seat";
  public static final String PC_ONLINE = "on_line";
  public static final String MOBILE_NOT_INSTALLED = "not_installed";
  public static final int TRUE_VALUE = 0;
  public static final int FALSE_VALUE = 1;
  public static final int INACTIVE = 1;
  public static final int ACTIVE = 0;
  public static final String MOBILE_INSTALLED = "installed";
  public static final String EXIT = "exit";
  /**
   * Rebuilds a UserInfo through the Parcel constructor, so it depends on that constructor reading
   * fields in the same order that writeToParcel writes them.
   */
  public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
    @Override public UserInfo createFromParcel(Parcel source) {
      return new UserInfo(source);
    }

    @Override public UserInfo[] newArray(int size) {
      return new UserInfo[size];
    }
  };

  public String email = "";

  public String name = "";

  public String birthday = "";

  private String profile_image = "";

  public String message = "";

  public String status = "";

  public String mobile = "";

  public String phone = "";

  public long is_bot = 0;

  public String etc = "";

  /**
   * Starts at 1, so a UserInfo built without JSON reports isActive() as true.
   */
  public long is_active = 1;

  public String account = "";

  private UserCompanyExtras extras = new UserCompanyExtras();

  public long isDeleted = 0;

  private long index;

  /**
   * A Long rather than a long, so that a JSON null for oid can be kept as null.
   */
  public Long orgIndex = 0L;

  public long isPrimaryProfile = 1;

  public String pc_status = ""; //pc status

  public String mobile_status = ""; //mobile status

  public String position;

  public String job_title;

  public String duty;

  public DepartmentInfo department;

  public long team_index;

  public String team_name = "";

  /**
   * department_index is the field filled from the did key, while departmentIndex is the one
   * carried in a Parcel and reset by makeDefault.
   */
  public long department_index = 0;

  public long departmentIndex;

  public String userStatus;

  public String memo;

  public String label = "";

  public int labelIndex = 0;

  /**
   * Set only by makeDefault, to mark a placeholder built from just a team and an index.
   */
  public boolean unknownUser = false;

  public UserInfo() {
  }

  /**
   * Must read in exactly the order that writeToParcel writes, because a Parcel carries no field
   * names. Fields not written there, such as extras, orgIndex, is_bot, isDeleted,
   * isPrimaryProfile, label and unknownUser, come back with their declared defaults, so a
   * makeDefault placeholder arrives with unknownUser false.
   */
  protected UserInfo(Parcel in) {
    this.index = in.readLong();
    this.email = in.readString();
    this.account = in.readString();
    this.name = in.readString();
    this.birthday = in.readString();
    this.profile_image = in.readString();
    this.message = in.readString();
    this.status = in.readString();
    this.mobile = in.readString();
    this.phone = in.readString();
    this.position = in.readString();
    this.job_title = in.readString();
    this.duty = in.readString();
    // Uses DepartmentInfo's class loader so the nested Parcelable can be found when unparceling.
    this.department = in.readParcelable(DepartmentInfo.class.getClassLoader());
    this.team_index = in.readLong();
    this.pc_status = in.readString();
    this.mobile_status = in.readString();
    this.team_name = in.readString();
    this.departmentIndex = in.readLong();
    this.userStatus = in.readString();
    this.memo = in.readString();
    this.is_active = in.readLong();
    this.etc = in.readString();
  }

  /**
   * Builds a placeholder whose name is the localized unknown-user string and whose unknownUser
   * flag is set; all other fields keep their defaults.
   */
  public static UserInfo makeDefault(Context context, long team, long index) {
    UserInfo userInfo = new UserInfo();
    userInfo.setTeamIndex(team);
    userInfo.setIndex(index);
    userInfo.name = context.getString(R.string.unknown_user);
    userInfo.email = "";
    userInfo.account = "";
    userInfo.profile_image = "";
    userInfo.message = "";
    userInfo.status = "";
    userInfo.departmentIndex = 0;
    userInfo.unknownUser = true;
    return userInfo;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.index);
    dest.writeString(this.email);
    dest.writeString(this.account);
    dest.writeString(this.name);
    dest.writeString(this.birthday);
    dest.writeString(this.profile_image);
    dest.writeString(this.message);
    dest.writeString(this.status);
    dest.writeString(this.mobile);
    dest.writeString(this.phone);
    dest.writeString(this.position);
    dest.writeString(this.job_title);
    dest.writeString(this.duty);
    dest.writeParcelable(this.department, flags);
    dest.writeLong(this.team_index);
    dest.writeString(this.pc_status);
    dest.writeString(this.mobile_status);
    dest.writeString(this.team_name);
    dest.writeLong(this.departmentIndex);
    dest.writeString(this.userStatus);
    dest.writeString(this.memo);
    dest.writeLong(this.is_active);
    dest.writeString(this.etc);
  }

  public long getIndex() {
    return index;
  }

  public void setIndex(long index) {
    this.index = index;
  }

  public long getTeamIndex() {
    return team_index;
  }

  public void setTeamIndex(long team_index) {
    this.team_index = team_index;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  /**
   * Returns "" when the birthday cannot be parsed. With a Korean default language, the year is
   * left out when containsYear is false or the year part is 0, as in "03-15". Other languages
   * use the LONG date format, without its year in the same cases.
   */
  public String formattedBirthDay(boolean containsYear) {
    int[] birthDayIntArray = this.birthDayToIntArray();
    if (this.birthDayToIntArray() == null) {
      return "";
    }

    // Calendar.getInstance starts from the current time, so only the year, month and day are
    // replaced. Calendar months count from 0, hence the minus 1: [1990, 3, 15] sets March 15,
    // 1990.
    Calendar calendar = Calendar.getInstance();
    // first param :  year,
    // second param  :  month
    // third param :  day
    calendar.set(birthDayIntArray[0], birthDayIntArray[1] - 1, birthDayIntArray[2]);

    DateFormat dateformat;
    if (Locale.getDefault().getLanguage().equalsIgnoreCase(Locale.KOREAN.getLanguage())) {
      dateformat = new SimpleDateFormat(
          containsYear && birthDayIntArray[0] != 0 ? "yyyy'년' M'월' d'일'" : "M'월' d'일'",
          Locale.KOREAN);
    } else {
      dateformat = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());
      if (!(containsYear && birthDayIntArray[0] != 0) && dateformat instanceof SimpleDateFormat) {
        // The regex removes each run of y or Y together with the non-letter characters around it,
        // so a pattern such as MMMM d, yyyy becomes MMMM d after trimming. This only happens when
        // the LONG format is a SimpleDateFormat.
        dateformat = new SimpleDateFormat(((SimpleDateFormat) dateformat).toPattern()
            .replaceAll("[^\\p{Alpha}']*[yY]+[^\\p{Alpha}']*", " ").trim(), Locale.getDefault());
      }
    }

    return dateformat.format(calendar.getTime());
  }

  // Missing leading parts (e.g. no year) are left as 0.
  public int[] birthDayToIntArray() {
    // Parts are placed right-aligned, so 1990-03-15 gives [1990, 3, 15] and 03-15 gives [0, 3,
    // 15]. Any part that parses to 0, such as a year written as 0000, makes the whole result null.
    int[] dateToIntArray = new int[3];
    try {
      String[] strDate = birthday.split("-");
      for (int i = 0; i < strDate.length; i++) {
        int date = Integer.parseInt(strDate[i]);
        if (date == 0) return null;
        dateToIntArray[3 - strDate.length + i] = date;
      }
      return dateToIntArray;
    } catch (Exception e) {
      return null;
    }
  }

  public String getProfile_image() {
    return profile_image;
  }

  public void setProfile_image(String profile_image) {
    if (profile_image != null) {
      // A non-null URL set here is stored in its converted form, which getProfile_image then
      // returns.
      this.profile_image = ImageUrlConverter.INSTANCE.convert(profile_image);
    } else {
      this.profile_image = null;
    }
  }

  public String sizeAddedProfileURL(int size) {
    // Sizing is left to UrlUtil, which receives the stored, already converted URL and the
    // requested size.
    return UrlUtil.getProfileThumbUrl(this.profile_image, size);
  }

  public String getName() {
    return name;
  }

  public String getTeamName() {
    return team_name;
  }

  public UserCompanyExtras getExtras() {
    return extras;
  }

  public void setExtras(UserCompanyExtras extras) {
    // A null argument is ignored and the current extras are kept.
    this.extras = extras == null ? this.extras : extras;
  }

  public boolean isActive() {
    // Only exactly 1 counts as true, and the flag helpers below follow the same rule.
    return is_active == 1;
  }

  public boolean isPrimary() {
    return isPrimaryProfile == 1;
  }

  public boolean isDeleted() {
    return isDeleted == 1;
  }

  public boolean isBot() {
    return is_bot == 1;
  }

  public boolean isApproval() {
    // The comparison ignores case, so APPROVAL also matches.
    return status.equalsIgnoreCase("approval");
  }
}
