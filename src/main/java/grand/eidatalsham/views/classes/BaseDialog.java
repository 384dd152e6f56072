/*
 * A single dialog that inflates one shared layout holding many hidden sections and reveals the one
 * the caller asks for through a show method. Each show method finds its section, makes it visible,
 * keeps any adapter, presenter or position it is given in fields, and registers this dialog as the
 * click listener. Every tap then goes through onClick, which switches on the view id to dismiss,
 * end the task, switch language, or forward to the stored adapter or presenter. Picking a city
 * goes through onItemClick to whichever presenter the constructor received, so a show method must
 * run before the user taps anything that reads its fields.
 */
package grand.eidatalsham.views.classes;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import grand.eidatalsham.R;
import grand.eidatalsham.appointments.AppointmentAdapter;
import grand.eidatalsham.appointments.AppointmentItem;
import grand.eidatalsham.booking.BookingAdapter;
import grand.eidatalsham.booking.BookingViewHolder;
import grand.eidatalsham.city.CitiesResponse;
import grand.eidatalsham.docgtorupdateprofile.DoctorProfilePresenter;
import grand.eidatalsham.doctorsignup.SignUpDoctorPresenter;
import grand.eidatalsham.favourite.FavouriteAdapter;
import grand.eidatalsham.splash.view.SplashActivity;
import grand.eidatalsham.user.UserChangePasswordRequest;
import grand.eidatalsham.userprofile.ProfileUserPresenter;
import grand.eidatalsham.utils.AnimationHelper;
import grand.eidatalsham.utils.LanguagesHelper;
import grand.eidatalsham.utils.MovementHelper;
import grand.eidatalsham.utils.UserHelper;
import grand.eidatalsham.utils.UserValidation;
import grand.eidatalsham.views.main.MainActivity;
import grand.eidatalsham.vollyutils.ConnectionManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class BaseDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * City data from the two city constructors; the list adapter is built from it once, at
     * construction.
     */
    private CitiesResponse response;
    /**
     * Built only by the two city constructors, so it stays null when the plain constructor is
     * used.
     */
    private ArrayAdapter<String> cityAdapter;
    /**
     * Each city constructor sets only one of these two presenters, and onItemClick null-checks
     * both, so a selection reaches only the one that was supplied.
     */
    private SignUpDoctorPresenter signUpDoctorPresenter;
    DoctorProfilePresenter doctorProfilePresenter;

    //User Profile
    private EditText userEmail, userOldPassword, userNewPassword, userAbout;
    /**
     * Set by whichever profile show method ran last. The submit branches in onClick call it with
     * no null check, so the matching show method must run before its submit view is tapped.
     */
    private ProfileUserPresenter profileUserPresenter;

    //Favourite
    private int favouriteDoctorId, favouritePosition;
    /**
     * Filled by showUnFavourite and read only by the un-favourite yes branch of onClick.
     */
    private FavouriteAdapter favouriteAdapter;
    //Booking
    private int bookingPosition;
    /**
     * Filled by showConfirmBooking. Both the yes and no branches of the booking section read these
     * fields.
     */
    private BookingAdapter bookingAdapter;
    private BookingViewHolder bookingViewHolder;

    //Appointment
    private int appointmentPosition;
    /**
     * Filled by either showAppointment overload. The two-argument overload leaves appointmentItem
     * as it was, which is null unless the three-argument form ran earlier.
     */
    private AppointmentAdapter appointmentAdapter;
    private AppointmentItem appointmentItem;

    // Dialog With NO Response
    public BaseDialog(Context context) {
        super(context);
        // Android requires window features to be requested before any content is set, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets only the layout's own shapes show. requireNonNull
        // fails at once if the dialog has no window.
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        // dialog_base contains every section; each section stays hidden until its show method
        // makes it visible.
        setContentView(R.layout.dialog_base);
    }

    //SignUp Activity Dialogue
    public BaseDialog(Context context, CitiesResponse response, SignUpDoctorPresenter signUpDoctorPresenter) {
        super(context);
        this.response = response;
        this.signUpDoctorPresenter = signUpDoctorPresenter;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_base);
        // City names keep the order of the response data, so a list position matches the index in
        // that data.
        String[] array = getStringArray(response);
        cityAdapter = new ArrayAdapter<>(context, R.layout.item_city_list, array);
    }

    //Doctor Profile
    public BaseDialog(Context context, CitiesResponse response, DoctorProfilePresenter doctorProfilePresenter) {
        super(context);
        this.response = response;
        this.doctorProfilePresenter = doctorProfilePresenter;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_base);
        String[] array = getStringArray(response);
        cityAdapter = new ArrayAdapter<>(context, R.layout.item_city_list, array);
    }

    /**
     * Needs one of the city constructors, since they alone build cityAdapter. Selections are
     * handled by onItemClick.
     */
    public void showCities() {
        LinearLayout linearLayout = findViewById(R.id.ll_base_city_container);
        ListView listView = findViewById(R.id.lv_city_collection);
        linearLayout.setVisibility(View.VISIBLE);
        listView.setOnItemClickListener(this);
        listView.setAdapter(cityAdapter);
    }

    /**
     * Shows the given text in the terms section. Its okay button only dismisses the dialog.
     */
    public void showTermsAndCondition(String termsConditionsDialogue) {
        LinearLayout linearLayout = findViewById(R.id.ll_dialog_terms_container);
        TextView textView = findViewById(R.id.tv_terms_and_conditions_description);
        textView.setText(termsConditionsDialogue);
        linearLayout.setVisibility(View.VISIBLE);
        Button button = findViewById(R.id.btn_terms_and_conditions_okay);
        button.setOnClickListener(this);
    }

    /**
     * Its button sends the user to MainActivity for login and finishes the current BaseActivity
     * (see onClick).
     */
    public void showNoLogin() {
        LinearLayout layout = findViewById(R.id.ll_dialog_not_login_container);
        layout.setVisibility(View.VISIBLE);
        Button button = findViewById(R.id.btn_dialog_not_login_button);
        button.setOnClickListener(this);
    }

    /**
     * Display only: no listener is attached, so this section is closed by the usual dialog
     * dismissal.
     */
    public void showDescription(String description) {
        LinearLayout layout = findViewById(R.id.ll_dialog_description_container);
        TextView textView = findViewById(R.id.tv_dialog_description);
        layout.setVisibility(View.VISIBLE);
        textView.setText(description);
    }

    /**
     * Makes the image section visible and hands the view and URL to ConnectionManager, which fills
     * the image.
     */
    public void showImage(String imageUrl) {
        LinearLayout layout = findViewById(R.id.ll_image_container);
        ImageView imageView = findViewById(R.id.img_dialog_image);
        layout.setVisibility(View.VISIBLE);
        ConnectionManager.loadImage(imageView, imageUrl);
    }

    /**
     * Yes clears the stored user and finishes the task; no just dismisses.
     */
    public void showLogout() {
        LinearLayout layout = findViewById(R.id.ll_dialog_logout_container);
        layout.setVisibility(View.VISIBLE);
        TextView textViewYes = findViewById(R.id.tv_dialog_logout_yes);
        TextView textViewNo = findViewById(R.id.tv_dialog_logout_no);
        textViewYes.setOnClickListener(this);
        textViewNo.setOnClickListener(this);
    }

    /**
     * Yes finishes MainActivity's task without clearing user data; no just dismisses.
     */
    public void showClose() {
        LinearLayout layout = findViewById(R.id.ll_dialog_close_container);
        layout.setVisibility(View.VISIBLE);
        TextView textViewYes = findViewById(R.id.tv_dialog_close_yes);
        TextView textViewNo = findViewById(R.id.tv_dialog_close_no);
        textViewYes.setOnClickListener(this);
        textViewNo.setOnClickListener(this);
    }

    /**
     * Each button stores its language, then restarts the app from SplashActivity.
     */
    public void showLanguage() {
        LinearLayout layout = findViewById(R.id.ll_base_language_container);
        layout.setVisibility(View.VISIBLE);
        TextView textViewEn = findViewById(R.id.btn_language_select_en);
        TextView textViewAr = findViewById(R.id.btn_language_select_ar);
        textViewEn.setOnClickListener(this);
        textViewAr.setOnClickListener(this);
    }

    /**
     * Tapping the text opens the store listing through rateApp, then dismisses.
     */
    public void showRateApp() {
        LinearLayout layout = findViewById(R.id.ll_base_rate_container);
        TextView textView = findViewById(R.id.tv_base_rate);
        layout.setVisibility(View.VISIBLE);
        textView.setOnClickListener(this);
    }

    /**
     * Prefills the email field. The view reference and presenter are kept so the submit branch can
     * read and send the edited value.
     */
    public void showUserProfileEmail(String email, ProfileUserPresenter profileUserPresenter) {
        LinearLayout layout = findViewById(R.id.ll_base_email_container);
        userEmail = findViewById(R.id.et_dialog_user_profile_email);
        TextView textView = findViewById(R.id.tv_base_user_profile_email_submit);
        this.profileUserPresenter = profileUserPresenter;
        layout.setVisibility(View.VISIBLE);
        userEmail.setText(email);
        textView.setOnClickListener(this);
    }

    /**
     * Both password fields start empty. Submit checks the old password first, then the new one.
     */
    public void showUserProfileChangePassword(ProfileUserPresenter profileUserPresenter) {
        LinearLayout layout = findViewById(R.id.ll_base_change_password_container);
        userOldPassword = findViewById(R.id.et_dialog_user_profile_change_password_old);
        userNewPassword = findViewById(R.id.et_dialog_user_profile_change_password_new);
        TextView textView = findViewById(R.id.tv_base_user_profile_change_password_submit);
        this.profileUserPresenter = profileUserPresenter;
        layout.setVisibility(View.VISIBLE);
        textView.setOnClickListener(this);
    }

    /**
     * Prefills the about text. Submit sends it only when it is not empty.
     */
    public void showUserProfileAbout(String about, ProfileUserPresenter profileUserPresenter) {
        LinearLayout layout = findViewById(R.id.ll_base_about_container);
        userAbout = findViewById(R.id.et_base_user_profile_about);
        TextView textView = findViewById(R.id.tv_base_user_profile_about_submit);
        userAbout.setText(about);
        this.profileUserPresenter = profileUserPresenter;
        layout.setVisibility(View.VISIBLE);
        textView.setOnClickListener(this);
    }

    /**
     * Keeps both the list position and the doctor id, because the adapter's removeItem takes both.
     */
    public void showUnFavourite(FavouriteAdapter favouriteAdapter, int favouritePosition, int favouriteDoctorId) {
        LinearLayout layout = findViewById(R.id.ll_base_un_favourite_container);
        TextView yesTextView = findViewById(R.id.tv_base_un_favourite_yes);
        TextView noTextView = findViewById(R.id.tv_base_un_favourite_no);
        ImageView imageView = findViewById(R.id.img_base_un_favourite_close_dialog);
        this.favouriteAdapter = favouriteAdapter;
        this.favouritePosition = favouritePosition;
        this.favouriteDoctorId = favouriteDoctorId;
        layout.setVisibility(View.VISIBLE);
        yesTextView.setOnClickListener(this);
        noTextView.setOnClickListener(this);
        imageView.setOnClickListener(this);
    }

    /**
     * Keeps the view holder for accepting and the adapter with its position for the no branch,
     * which removes the item.
     */
    public void showConfirmBooking(BookingViewHolder bookingViewHolder, BookingAdapter bookingAdapter, int bookingPosition) {
        LinearLayout layout = findViewById(R.id.ll_base_booking_container);
        TextView yesTextView = findViewById(R.id.tv_base_booking_yes);
        TextView noTextView = findViewById(R.id.tv_base_booking_no);
        ImageView imageView = findViewById(R.id.img_base_booking_close_dialog);
        this.bookingViewHolder = bookingViewHolder;
        this.bookingAdapter = bookingAdapter;
        this.bookingPosition = bookingPosition;
        layout.setVisibility(View.VISIBLE);
        yesTextView.setOnClickListener(this);
        noTextView.setOnClickListener(this);
        imageView.setOnClickListener(this);
    }

    /**
     * Overload for callers with no AppointmentItem; the yes branch passes the appointmentItem
     * field as it stands.
     */
    public void showAppointment(AppointmentAdapter appointmentAdapter, int appointmentPosition) {
        LinearLayout layout = findViewById(R.id.ll_base_appointment_container);
        TextView yesTextView = findViewById(R.id.tv_base_appointment_yes);
        TextView noTextView = findViewById(R.id.tv_base_appointment_no);
        ImageView imageView = findViewById(R.id.img_base_appointment_close_dialog);
        this.appointmentAdapter = appointmentAdapter;
        this.appointmentPosition = appointmentPosition;
        layout.setVisibility(View.VISIBLE);
        yesTextView.setOnClickListener(this);
        noTextView.setOnClickListener(this);
        imageView.setOnClickListener(this);
    }

    /**
     * Same as the two-argument overload, but it also stores the item that the yes branch passes to
     * removeItem.
     */
    public void showAppointment(AppointmentAdapter appointmentAdapter, int appointmentPosition, AppointmentItem appointmentItem) {
        LinearLayout layout = findViewById(R.id.ll_base_appointment_container);
        TextView yesTextView = findViewById(R.id.tv_base_appointment_yes);
        TextView noTextView = findViewById(R.id.tv_base_appointment_no);
        ImageView imageView = findViewById(R.id.img_base_appointment_close_dialog);
        this.appointmentAdapter = appointmentAdapter;
        this.appointmentPosition = appointmentPosition;
        this.appointmentItem = appointmentItem;
        layout.setVisibility(View.VISIBLE);
        yesTextView.setOnClickListener(this);
        noTextView.setOnClickListener(this);
        imageView.setOnClickListener(this);
    }

    //Generic OnClick
    @Override
    public void onClick(View view) {
        // Cases are matched by view id. An id that is not listed falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_terms_and_conditions_okay:
            case R.id.tv_dialog_close_no:
            case R.id.tv_dialog_logout_no:
                dismiss();
                break;

            case R.id.tv_dialog_close_yes:
                // finishAffinity finishes MainActivity and the activities below it in the same
                // task that share its affinity, which closes the app's screens.
                MainActivity.getInstance().finishAffinity();
                break;

            case R.id.tv_dialog_logout_yes:
                // User details are cleared before the task ends, so the stored session is gone by
                // the time the screens close.
                UserHelper.clearUserDetails(getContext());
                MainActivity.getInstance().finishAffinity();
                break;

            case R.id.btn_language_select_ar:
                // Dismissing before the host activity finishes keeps the dialog window from
                // outliving it. The language is stored first, then the task ends and
                // SplashActivity starts fresh.
                dismiss();
                LanguagesHelper.changeLanguage(getContext(), "ar");
                MainActivity.getInstance().finishAffinity();
                MovementHelper.startActivity(getContext(), SplashActivity.class);
                break;

            case R.id.btn_language_select_en:
                // Mirrors the Arabic branch with "en": store the language, close the task, restart
                // from the splash screen.
                dismiss();
                LanguagesHelper.changeLanguage(getContext(), "en");
                MainActivity.getInstance().finishAffinity();
                MovementHelper.startActivity(getContext(), SplashActivity.class);
                break;

            // Starts MainActivity with a "login" extra, then finishes the activity that
            // BaseActivity.getInstance returns, so the user is left in MainActivity.
            case R.id.btn_dialog_not_login_button:
                dismiss();
                Intent intentLogin = new Intent(getContext(), MainActivity.class);
                intentLogin.putExtra("login", "");
                getContext().startActivity(intentLogin);
                //Finish Activity
                BaseActivity.getInstance().finish();
                break;

            // Close icons and the no options of the un-favourite and appointment sections only
            // dismiss, and leave their adapters unchanged.
            case R.id.img_base_un_favourite_close_dialog:
            case R.id.img_base_booking_close_dialog:
            case R.id.img_base_appointment_close_dialog:
            case R.id.tv_base_un_favourite_no:
            case R.id.tv_base_appointment_no:
                dismiss();
                break;

            // Unlike the other no options, the booking no removes the entry at bookingPosition
            // from the booking adapter before dismissing.
            case R.id.tv_base_booking_no:
                bookingAdapter.removeItem(bookingPosition);
                dismiss();
                break;

            // Passes the stored position and doctor id to the favourite adapter, which removes the
            // entry.
            case R.id.tv_base_un_favourite_yes:
                favouriteAdapter.removeItem(favouritePosition, favouriteDoctorId);
                dismiss();
                break;

            // Acceptance is delegated to the stored view holder, then the dialog closes.
            case R.id.tv_base_booking_yes:
                bookingViewHolder.acceptBooking();
                dismiss();
                break;

            // appointmentItem may be null when the two-argument showAppointment was used.
            case R.id.tv_base_appointment_yes:
                appointmentAdapter.removeItem(appointmentPosition, appointmentItem);
                dismiss();
                break;

            // rateApp runs before dismiss, while getContext still belongs to this dialog.
            case R.id.tv_base_rate:
                rateApp(getContext());
                dismiss();
                break;

            case R.id.tv_base_user_profile_email_submit:
                // The presenter validates the email. On success a one-key map goes as the first
                // argument with null as the second; on failure the field shakes.
                if (profileUserPresenter.validateEmailAddress(userEmail.getText().toString())) {
                    Map<String, String> emailData = new HashMap<>();
                    emailData.put("email", userEmail.getText().toString());
                    profileUserPresenter.sendDataRequest(emailData, null);
                } else {
                    AnimationHelper.shake(userEmail, getContext());
                }
                break;

            case R.id.tv_base_user_profile_about_submit:
                // Here the check is UserValidation.isNullOrEmpty rather than the presenter, so any
                // non-empty text is sent.
                if (!UserValidation.isNullOrEmpty(userAbout.getText().toString())) {
                    Map<String, String> aboutData = new HashMap<>();
                    aboutData.put("about", userAbout.getText().toString());
                    profileUserPresenter.sendDataRequest(aboutData, null);
                } else {
                    AnimationHelper.shake(userAbout, getContext());
                }
                break;

            case R.id.tv_base_user_profile_change_password_submit:
                // The checks are nested, so only the first failing field shakes. For example, a
                // valid old password with an invalid new one shakes only the new field. This
                // request uses the second argument of sendDataRequest, with null in the map slot,
                // the reverse of email and about.
                if (profileUserPresenter.validateOldPassword(userOldPassword.getText().toString())) {
                    if (profileUserPresenter.validateNewPassword(userNewPassword.getText().toString())) {
                        UserChangePasswordRequest changePasswordRequest = new UserChangePasswordRequest();
                        changePasswordRequest.setUserOldPassword(userOldPassword.getText().toString());
                        changePasswordRequest.setUserNewPassword(userNewPassword.getText().toString());
                        profileUserPresenter.sendDataRequest(null, changePasswordRequest);
                    } else {
                        AnimationHelper.shake(userNewPassword, getContext());
                    }
                } else {
                    AnimationHelper.shake(userOldPassword, getContext());
                }
                break;
        }
    }

    private void rateApp(Context context) {
        // The market scheme is handled by an installed store app and points at this app's package
        // name.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as its own task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            getContext().startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // Used when no activity handles the market scheme; the same package id opens the web
            // listing instead.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }


    /**
     * Copies each city's name by index. For example, data of three cities gives a three-element
     * array in response order.
     */
    private static String[] getStringArray(CitiesResponse response) {
        String[] cityNames = new String[response.getData().size()];
        for (int i = 0; i < response.getData().size(); i++) {
            cityNames[i] = response.getData().get(i).getName();
        }
        return cityNames;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // getItemAtPosition returns the adapter's String, so the name the user tapped goes to the
        // supplied presenter. The dialog closes after either presenter is notified.
        if (signUpDoctorPresenter != null)
            signUpDoctorPresenter.getCitiesResult(adapterView.getItemAtPosition(position).toString());
        if (doctorProfilePresenter != null)
            doctorProfilePresenter.getCitiesResult(adapterView.getItemAtPosition(position).toString());
        dismiss();
    }
}
