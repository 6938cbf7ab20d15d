/*
 * Caches the child views of list rows so that adapters look each one up by resource ID once, when
 * the row is created, rather than on every bind. Each nested class wraps one row layout. Some take
 * a row view that is already inflated; others inflate their own layout and keep it in convertView
 * for the caller. IDs come from both the app's R class and com.peltavex.teamup.hshi.R, and
 * findViewById gives null for an ID that is not in the row's hierarchy. User and UserSelect also
 * work out how wide the position label may be, using pixel sizes that are converted from dp once,
 * when each class loads.
 */
package com.peltavex.teamup.ui.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.peltavex.teamup.R;
import com.peltavex.teamup.common.TeamUPApplication;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.util.Utility;

public class ViewHolder {
	
	/**
	 * Holds the views of a group row, which has a compact container and an expandable header with
	 * a fold icon and a group name.
	 */
	public static class Group{
		//작은 container
		public LinearLayout smallContainer;

		//펼쳐지는 container
		public ConstraintLayout expandableContainer;
        public ImageView expandableFoldIcon;
        public TextView expandableGroupName;

		/**
		 * Reuses the same team-item IDs as Team, so both holders can be built over the same row
		 * layout.
		 */
		public Group(View converView) {
			smallContainer = (LinearLayout)converView.findViewById(com.peltavex.teamup.hshi.R.id.organization_team_item_container);

            expandableContainer = (ConstraintLayout)converView.findViewById(com.peltavex.teamup.hshi.R.id.organization_team_item_expandable_container);
            expandableFoldIcon = (ImageView)converView.findViewById(com.peltavex.teamup.hshi.R.id.organization_team_item_expandable_fold_icon);
            expandableGroupName = (TextView)converView.findViewById(com.peltavex.teamup.hshi.R.id.organization_team_item_expandable_teamname);
		}
	}

	/**
	 * Holds the views of a team row, which is shown either as a compact name line or as an
	 * expandable header with count and edit-order labels.
	 */
	public static class Team{

		public LinearLayout root;

		//작은 container
		public LinearLayout smallContainer;
        public TextView smallName;

        //펼쳐지는 container
		public ConstraintLayout expandableContainer;
		public ImageView expandableFoldIcon;
		public TextView expandableTeamName;
		public TextView expandableCount;
		public TextView expandableEditOrder;
		public View bottomDivider;
		
		public Team(View convertView){
			smallContainer = (LinearLayout)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_team_item_container);
			smallName = (TextView)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_team_item_name);

			expandableContainer = (ConstraintLayout)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_team_item_expandable_container);
            expandableFoldIcon = (ImageView)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_team_item_expandable_fold_icon);
            expandableTeamName = (TextView)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_team_item_expandable_teamname);
            // This ID and the next come from the app's R class, while the others come from the
            // hshi R class.
            expandableCount = (TextView)convertView.findViewById(R.id.organization_team_item_expandable_count);
            expandableEditOrder = (TextView)convertView.findViewById(R.id.organization_team_item_expandable_edit_order);

			bottomDivider = (View)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_team_item_divider);
		}
	}

	/**
	 * Holds the views of a parent row, which has a name and a bottom divider.
	 */
	public static class Parent{
		public LinearLayout root;
		public TextView name;
		public View bottomDivider;
		
		public Parent(View convertView){
			root = (LinearLayout) convertView.findViewById(R.id.organization_parent_item_root);
			name = (TextView)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_parent_item_name);
			bottomDivider = (View)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_parent_item_divider);
		}
	}
	
	/**
	 * Holds the views of a user row. The row has a front layout with the profile, name, position
	 * and badges, and a back layout with the go-to-organization and undo actions.
	 */
	public static class User{
		/**
		 * These pixel sizes are shared by every User holder and are also read by UserSelect.
		 */
		public static final int twentyDp;
		public static final int profileLayoutWidth;
		public static final int balloonLayoutWidth;
		public static final int balloonRightMargin;
		public static final int balloonMaxWidth;
		
		static{
			// The static block runs when the class first loads, so TeamUPApplication.getContext()
			// must already give a usable context by then. Each value is dp times screen density,
			// so at density 2 the values are 144, 52, 32, 200 and 40 px.
			profileLayoutWidth = Utility.convertDip2Pixels(TeamUPApplication.getContext(), 72);
            balloonLayoutWidth = Utility.convertDip2Pixels(TeamUPApplication.getContext(), 26);
            balloonRightMargin = Utility.convertDip2Pixels(TeamUPApplication.getContext(), 16);
            balloonMaxWidth = Utility.convertDip2Pixels(TeamUPApplication.getContext(), 100);
            twentyDp = Utility.convertDip2Pixels(TeamUPApplication.getContext(), 20);
		}
		
		public LinearLayout root;
		public LinearLayout frontLayout;
		public LinearLayout profileContainer;
		public JRCircleImageView profile;
		public ImageView status;
		public TextView name;
		public TextView position;
		
		public TextView isMe;
		public TextView isAdmin;
		public TextView department;
		public TextView message;
		public LinearLayout subLayout;
		public TextView ban;
		public View bottomDivider;
		
		public RelativeLayout backLayout;
		public TextView backGoOrg;
		public TextView backUndo;
		
		/**
		 * Unlike the other fields, this one is not inside the front or back layout groups listed
		 * above.
		 */
		public TextView userStatus;

		public User(View convertView) {
			root = (LinearLayout)convertView.findViewById(R.id.organization_user_item_root);
			frontLayout = (LinearLayout)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_user_item_frontlayout);
			profileContainer = (LinearLayout)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_user_item_profile_container);
			profile = (JRCircleImageView)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_user_item_profile);
			status = (ImageView)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_user_item_status);
			name = (TextView)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_user_item_name);
			position = (TextView)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_user_item_position);
			isMe = (TextView)convertView.findViewById(R.id.organization_user_item_isme);
			isAdmin = (TextView)convertView.findViewById(R.id.organization_user_item_isadmin);
			department = (TextView)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_user_item_department);
			message = (TextView)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_user_item_message);
			subLayout = (LinearLayout)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_user_item_sublayout);
			ban = (TextView)convertView.findViewById(R.id.organization_user_item_ban); 
			bottomDivider = (View)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_user_item_divider);
			backLayout = (RelativeLayout)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_user_item_backlayout);
			backGoOrg = (TextView)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_user_item_gotoorg);
			backUndo = (TextView)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_user_item_undo);
			userStatus = (TextView)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_user_item_userstatus);
		}
		
		/**
		 * Works out the width for the position label so that name, position and fixed margins fit
		 * in the parent's current width. At density 2 with a parent 720 px wide and a name 200 px
		 * wide, the limit is 720 - 144 - 32 - 200 - 40 = 304. A position 250 px wide gets
		 * WRAP_CONTENT, and one 350 px wide gets 304.
		 */
		public int calculatePositionMaxWidth(View viewGroup, String nameText, String positionText){
			// The width is read at call time, so the view must already have been laid out; a width
			// of 0 makes the limit negative.
			int parentWidth = viewGroup.getWidth();
			
			int calculatedNameWidth = calculateTextWidth(nameText, name.getPaint());
			int calculatePositionWidth = calculateTextWidth(positionText, position.getPaint());
			
			int positionParentMaxWidth = parentWidth - profileLayoutWidth - balloonRightMargin;
			int positionMaxWidth = positionParentMaxWidth - calculatedNameWidth - twentyDp;

			// The comparison is strict, so text exactly as wide as the limit gets the fixed limit,
			// not WRAP_CONTENT.
			if(calculatePositionWidth < positionMaxWidth){
				return ViewGroup.LayoutParams.WRAP_CONTENT;
			}else{
				return positionMaxWidth;
			}

		}
		
		/**
		 * Null or empty text counts as 0 px. Otherwise the result is the width of the tight
		 * bounding box of the drawn glyphs, taken from the label's own Paint so that its font and
		 * size apply.
		 */
		private int calculateTextWidth(String text, Paint paint) {
	        if(TextUtils.isEmpty(text)) {
	            return 0;
	        } else {
	            Rect rect = new Rect();
	            paint.getTextBounds(text, 0, text.length(), rect);
	            return rect.width();
	        }
	    }
	}
	
	/**
	 * Holds the views of a user row in a selection list, where a checkbox takes the place of the
	 * balloon area used in User.
	 */
	public static class UserSelect{
		/**
		 * The checkbox area is 40 dp, which is 80 px at density 2.
		 */
		private static final int checkWidth;
		
		static{
			checkWidth = Utility.convertDip2Pixels(TeamUPApplication.getContext(), 40);
		}
		
		public LinearLayout profileContainer;
		public JRCircleImageView profile;
		public TextView name;
		public TextView position;
		public TextView department;
		public LinearLayout checkContainer;
		public CheckBox checkIcon;
		public View divider;
		public TextView userStatus;
		
		public View convertView;
		
		/**
		 * Inflates the row without attaching it to viewGroup, so the parent's layout params apply
		 * but the caller still has to place convertView into the list.
		 */
		public UserSelect(Context context, ViewGroup viewGroup){
			convertView = LayoutInflater.from(context).inflate(R.layout.user_list_select_useritem, viewGroup, false);
			profileContainer = (LinearLayout)convertView.findViewById(com.peltavex.teamup.hshi.R.id.user_list_select_user_item_profile_container);
			profile = (JRCircleImageView) convertView.findViewById(com.peltavex.teamup.hshi.R.id.user_list_select_user_item_profile);
			name = (TextView)convertView.findViewById(com.peltavex.teamup.hshi.R.id.user_list_select_user_item_name);
			position = (TextView)convertView.findViewById(com.peltavex.teamup.hshi.R.id.user_list_select_user_item_position);
			department = (TextView)convertView.findViewById(com.peltavex.teamup.hshi.R.id.user_list_select_user_item_department);
			checkContainer = (LinearLayout)convertView.findViewById(com.peltavex.teamup.hshi.R.id.user_list_select_user_item_check_container);
			checkIcon = (CheckBox)convertView.findViewById(com.peltavex.teamup.hshi.R.id.user_list_select_user_item_check_icon);
			divider = (View)convertView.findViewById(R.id.user_list_select_user_item_divider);
			userStatus = (TextView)convertView.findViewById(com.peltavex.teamup.hshi.R.id.user_list_select_user_item_userstatus);
		}
		
		/**
		 * Uses the same formula as User, but subtracts checkWidth instead of balloonRightMargin.
		 * It reads User's constants, which loads User and runs its static block first. At density
		 * 2 with a parent of 720 px and a name of 200 px, the limit is 720 - 144 - 80 - 200 - 40 =
		 * 256.
		 */
		public int calculatePositionMaxWidth(View viewGroup, String nameText, String positionText){
			int parentWidth = viewGroup.getWidth();
			
			int calculatedNameWidth = calculateTextWidth(nameText, name.getPaint());
			int calculatePositionWidth = calculateTextWidth(positionText, position.getPaint());
			
			int positionParentMaxWidth = parentWidth - User.profileLayoutWidth - checkWidth;
			int positionMaxWidth = positionParentMaxWidth - calculatedNameWidth - User.twentyDp;

			if(calculatePositionWidth < positionMaxWidth){
				return ViewGroup.LayoutParams.WRAP_CONTENT;
			}else{
				return positionMaxWidth;
			}

		}
		
		/**
		 * Has the same rules as User.calculateTextWidth: null or empty text gives 0, and otherwise
		 * the result is the width of the glyph bounds drawn with the label's Paint.
		 */
		private int calculateTextWidth(String text, Paint paint) {
	        if(TextUtils.isEmpty(text)) {
	            return 0;
	        } else {
	            Rect rect = new Rect();
	            paint.getTextBounds(text, 0, text.length(), rect);
	            return rect.width();
	        }
	    }
	}
	
	/**
	 * Holds the views of a department row in a selection list, which has a name, a department
	 * label, a checkbox and a divider.
	 */
	public static class DepartmentSelect{
		public TextView team;
		public TextView name;
		public LinearLayout checkContainer;
		public CheckBox checkIcon;
		public View divider;
		public TextView department;

		public View convertView;
		
		/**
		 * Inflates the group item layout without attaching it, then looks up the child views
		 * inside the new row.
		 */
		public DepartmentSelect(Context context, ViewGroup viewGroup){
			convertView = LayoutInflater.from(context).inflate(R.layout.user_list_select_groupitem, viewGroup, false);
			name = (TextView)convertView.findViewById(com.peltavex.teamup.hshi.R.id.user_list_select_group_item_name);
			checkContainer = (LinearLayout)convertView.findViewById(com.peltavex.teamup.hshi.R.id.user_list_select_group_item_check_container);
			checkIcon = (CheckBox)convertView.findViewById(com.peltavex.teamup.hshi.R.id.user_list_select_group_item_check_icon);
			divider = (View)convertView.findViewById(R.id.user_list_select_group_item_divider);
			department = (TextView)convertView.findViewById(com.peltavex.teamup.hshi.R.id.user_list_select_group_item_department);
		}
	}
	
	/**
	 * Holds a group-name header in the user list. It inflates its own layout without attaching it
	 * to the parent.
	 */
	public static class UserGroup{
		public TextView groupName;
		
		public View convertView;
		
		public UserGroup(Context context, ViewGroup viewGroup){
			convertView = LayoutInflater.from(context).inflate(R.layout.organization_user_group_item, viewGroup, false);
			groupName = (TextView)convertView.findViewById(com.peltavex.teamup.hshi.R.id.user_group_name_text_view);
		}
	}
	
	/**
	 * Holds the views of a feed-group row, which has an image and name, alert labels, a drag
	 * handle, front and back containers with favorite and undo actions, an empty-state label and a
	 * new-feed badge. Every ID comes from the app's R class.
	 */
	public static class FeedGroup{
		//기본 layout
		public JRCircleImageView image;
		public TextView name;
		
		//알림 설정 layout
		public LinearLayout alertContainer;
		public TextView alertFeed;
		public TextView alertReply;
		public TextView alertWatch;
		
		//편집 아이콘
		public ImageView drag;
		
		public LinearLayout frontContainer;
		public RelativeLayout backContainer;
		public LinearLayout favoriteContainer;
		public ImageView favoriteIcon;
		public TextView favoriteValue;
		public TextView undo;
		
		//divider
		public View bottomDivider;
		
		public TextView emptyContainer;
		
		public ImageView newFeedBadge;
		
		/**
		 * Only looks up views; it sets no visibility or content, so the binding code is left to do
		 * that.
		 */
		public FeedGroup(View convertView) {
			image = (JRCircleImageView)convertView.findViewById(R.id.organization_feedgroup_image);
			name = (TextView)convertView.findViewById(R.id.organization_feedgroup_name);
			
			alertContainer = (LinearLayout)convertView.findViewById(R.id.organization_feedgroup_item_alert_container);
			alertFeed = (TextView)convertView.findViewById(R.id.organization_feedgroup_item_alert_feed_value);
			alertReply = (TextView)convertView.findViewById(R.id.organization_feedgroup_item_alert_reply_value);
			alertWatch = (TextView)convertView.findViewById(R.id.organization_feedgroup_item_alert_watch_value);
			drag = (ImageView)convertView.findViewById(R.id.organization_feedgroup_item_drag);
			
			frontContainer = (LinearLayout)convertView.findViewById(R.id.organization_feedgroup_front_layout);
			backContainer = (RelativeLayout)convertView.findViewById(R.id.organization_feedgroup_back_layout);
			favoriteContainer = (LinearLayout)convertView.findViewById(R.id.organization_feedgroup_favorite_container);
			favoriteIcon = (ImageView)convertView.findViewById(R.id.organization_feedgroup_favorite_icon);
			favoriteValue = (TextView)convertView.findViewById(R.id.organization_feedgroup_favorite_value);
			undo = (TextView)convertView.findViewById(R.id.organization_feedgroup_undo);
			
			bottomDivider = (View)convertView.findViewById(R.id.organization_feedgroup_divider);
			
			emptyContainer = (TextView)convertView.findViewById(R.id.organization_feedgroup_empty_layout);
			
			newFeedBadge = (ImageView)convertView.findViewById(R.id.organization_feedgroup_new_badge);
		}
	}
	
	/**
	 * Holds the views of a chat room row, which has an image with a status icon, name, user count,
	 * alert and pin icons, a badge for the current user, time, last message, unread count and an
	 * edit check mark.
	 */
	public static class Room{
		public LinearLayout frontLayout;
		
		//이미지
		public LinearLayout imageContainer;
		public JRCircleImageView image;
		public ImageView status;
		
		//컨텐츠
		public TextView roomname;
		public TextView usercount;
		public ImageView alerticon;
		public ImageView pinicon;
		// 나 자신의 뱃지
		public ImageView meBadge;
		public TextView time;
		public TextView message;
		public TextView alertcount;
		
		//편집 아이콘
		public ImageView check;

		//관리 컨테이너
		public TextView hide;
		
		public View convertView;
		
		/**
		 * When attachToRoot is true, inflate adds the row to viewGroup and returns viewGroup
		 * itself. convertView is then the parent, and the lookups below search the whole parent.
		 */
		public Room(Context context, ViewGroup viewGroup, boolean attachToRoot){
			convertView = LayoutInflater.from(context).inflate(R.layout.room_list_cell, viewGroup, attachToRoot);
			frontLayout = (LinearLayout)convertView.findViewById(R.id.roomlist_item_front_layout);
			imageContainer = (LinearLayout)convertView.findViewById(R.id.roomlist_item_image_container);
			image = (JRCircleImageView)convertView.findViewById(R.id.roomlist_item_image);
			status = (ImageView)convertView.findViewById(R.id.roomlist_item_status);
			roomname = (TextView)convertView.findViewById(R.id.roomlist_item_roomname);
			usercount = (TextView)convertView.findViewById(R.id.roomlist_item_usercount);
			alerticon = (ImageView)convertView.findViewById(R.id.roomlist_item_alerticon);
			pinicon = (ImageView)convertView.findViewById(R.id.roomlist_item_pinicon);
			meBadge = (ImageView)convertView.findViewById(R.id.roomlist_item_me_badge);
			time = (TextView)convertView.findViewById(R.id.roomlist_item_time);
			message = (TextView)convertView.findViewById(R.id.roomlist_item_message);
			alertcount = (TextView)convertView.findViewById(R.id.roomlist_item_alertcount);
			check = (ImageView)convertView.findViewById(R.id.roomlist_item_check);
		}
	}

	/**
	 * Holds the views of a department row in the organization list, which has a name, a department
	 * label, a group chat icon and a divider.
	 */
	public static class Department{
		public LinearLayout root;
		public TextView name;
		// 부서 그룹 채팅 아이콘
		public ImageView groupChat;
		
		public View bottomDivider;
		public TextView department;
		
		public Department(View convertView){
			root = (LinearLayout)convertView.findViewById(R.id.organization_department_item_root);
			name = (TextView)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_department_item_name);
			groupChat = (ImageView)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_department_item_chat);
			
			bottomDivider = (View)convertView.findViewById(R.id.organization_department_item_divider);
			department = (TextView)convertView.findViewById(com.peltavex.teamup.hshi.R.id.organization_department_item_department);
		}
	}
	
	/**
	 * Has no constructor that looks up views, so its fields stay null until code outside the class
	 * assigns them.
	 */
	public static class SearchMessage{
		public JRCircleImageView profile;
		public TextView teamName;
		public TextView roomName;
		public TextView userName;
		public TextView time;
		public TextView content;
	}
	
	/**
	 * Holds the title of the empty-result row in search results.
	 */
	public static class SearchEmpty{
		public TextView title;
		public View convertView;
		
		/**
		 * Follows the same rule as Room: if attachToRoot is true, convertView becomes viewGroup,
		 * and the title is looked up within the parent.
		 */
		public SearchEmpty(Context context, ViewGroup viewGroup, boolean attachToRoot){
			convertView = LayoutInflater.from(context).inflate(R.layout.search_empty_item, viewGroup, attachToRoot);
			title = (TextView)convertView.findViewById(R.id.search_empty_item_title);
		}
	}
}
