package grand.eidatalsham.userprofile;

import android.net.Uri;

import grand.eidatalsham.vollyutils.interfaces.BaseView;

public interface ProfileUserView extends BaseView {

    void notificationRequest();

    String getEmailText();

    void setUserImage(Uri data);

    void showProfile();

    /**
     * isLoadPicture is true for the initial profile load and false after a save.
     */
    void setProfileDetails(boolean isLoadPicture, String image, String name, String email, int notification);

    void notificationSwitcher(int status);
}
