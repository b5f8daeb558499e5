/*
 * Gives typed access to the views of the edit-profile screen, whose root is a ScrollView. Both
 * inflate overloads expand the layout, attach it to the parent only if asked, and then pass the
 * root to bind. bind looks up every required view by id in a fixed order. It then either builds
 * the binding from all of them or throws, naming the first id it could not find. Callers use
 * getRoot as the screen's content view and the public fields to read and wire the form controls.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * The view handed to bind, returned unchanged by getRoot; bind casts it to ScrollView, so
   * binding a layout whose root is any other type fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field below, this is never null on a constructed binding, because bind
   * reaches the constructor only after every lookup has succeeded.
   */
  @NonNull
  public final CardView UpdateProfile;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBirthdate;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etGender;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPhone;

  /**
   * Filled from the resource id img_info, so the field name and the id differ; renaming either
   * side must keep that lookup in bind in step.
   */
  @NonNull
  public final RelativeLayout imgInfo;

  @NonNull
  public final AppCompatImageView imgUpdateProfile;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBrithDate;

  @NonNull
  public final ImageView ivEmailicon;

  @NonNull
  public final ImageView ivFname;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivLname;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivUsericon;

  @NonNull
  public final LinearLayout llFristRow;

  @NonNull
  public final LinearLayout llSecondRow;

  @NonNull
  public final RelativeLayout releAddress;

  @NonNull
  public final RelativeLayout releHeader;

  @NonNull
  public final RelativeLayout rlMobileNumber;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvetcProfile;

  /**
   * Private so that bind is the only way to create an instance, which guarantees the
   * all-views-present rule stated on the fields.
   */
  private ActivityEditProfileBinding(@NonNull ScrollView rootView, @NonNull CardView UpdateProfile,
      @NonNull Button btnUpdate, @NonNull CardView cardview, @NonNull EditText etAddress,
      @NonNull EditText etBirthdate, @NonNull EditText etFirstName, @NonNull EditText etGender,
      @NonNull EditText etLastName, @NonNull EditText etPhone, @NonNull RelativeLayout imgInfo,
      @NonNull AppCompatImageView imgUpdateProfile, @NonNull ImageView ivAddress,
      @NonNull ImageView ivBack, @NonNull ImageView ivBrithDate, @NonNull ImageView ivEmailicon,
      @NonNull ImageView ivFname, @NonNull ImageView ivGender, @NonNull ImageView ivLname,
      @NonNull ImageView ivPhone, @NonNull ImageView ivUsericon, @NonNull LinearLayout llFristRow,
      @NonNull LinearLayout llSecondRow, @NonNull RelativeLayout releAddress,
      @NonNull RelativeLayout releHeader, @NonNull RelativeLayout rlMobileNumber,
      @NonNull TextView tvEmail, @NonNull TextView tvLogout, @NonNull TextView tvName,
      @NonNull TextView tvetcProfile) {
    this.rootView = rootView;
    this.UpdateProfile = UpdateProfile;
    this.btnUpdate = btnUpdate;
    this.cardview = cardview;
    this.etAddress = etAddress;
    this.etBirthdate = etBirthdate;
    this.etFirstName = etFirstName;
    this.etGender = etGender;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.imgInfo = imgInfo;
    this.imgUpdateProfile = imgUpdateProfile;
    this.ivAddress = ivAddress;
    this.ivBack = ivBack;
    this.ivBrithDate = ivBrithDate;
    this.ivEmailicon = ivEmailicon;
    this.ivFname = ivFname;
    this.ivGender = ivGender;
    this.ivLname = ivLname;
    this.ivPhone = ivPhone;
    this.ivUsericon = ivUsericon;
    this.llFristRow = llFristRow;
    this.llSecondRow = llSecondRow;
    this.releAddress = releAddress;
    this.releHeader = releHeader;
    this.rlMobileNumber = rlMobileNumber;
    this.tvEmail = tvEmail;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
    this.tvetcProfile = tvetcProfile;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same root on every call; it is the view the activity should pass to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root
    // rather than the parent; a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the freshly inflated tree, so any view missing from the layout surfaces here
    // as the exception from bind.
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, so the return is
    // reached only when all 29 lookups succeed. For example, if btnUpdate is absent, id still
    // holds R.id.btnUpdate at the break, later views are not searched, and the message names
    // btnUpdate.
    missingId: {
      id = R.id.UpdateProfile;
      CardView UpdateProfile = rootView.findViewById(id);
      if (UpdateProfile == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etBirthdate;
      EditText etBirthdate = rootView.findViewById(id);
      if (etBirthdate == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etGender;
      EditText etGender = rootView.findViewById(id);
      if (etGender == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      // The only lookup whose id is snake_case while its local name is camel case; the resource
      // name, not the field name, is what must exist in the layout.
      id = R.id.img_info;
      RelativeLayout imgInfo = rootView.findViewById(id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.imgUpdateProfile;
      AppCompatImageView imgUpdateProfile = rootView.findViewById(id);
      if (imgUpdateProfile == null) {
        break missingId;
      }

      id = R.id.ivAddress;
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBrithDate;
      ImageView ivBrithDate = rootView.findViewById(id);
      if (ivBrithDate == null) {
        break missingId;
      }

      id = R.id.ivEmailicon;
      ImageView ivEmailicon = rootView.findViewById(id);
      if (ivEmailicon == null) {
        break missingId;
      }

      id = R.id.ivFname;
      ImageView ivFname = rootView.findViewById(id);
      if (ivFname == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivLname;
      ImageView ivLname = rootView.findViewById(id);
      if (ivLname == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivUsericon;
      ImageView ivUsericon = rootView.findViewById(id);
      if (ivUsericon == null) {
        break missingId;
      }

      id = R.id.llFristRow;
      LinearLayout llFristRow = rootView.findViewById(id);
      if (llFristRow == null) {
        break missingId;
      }

      id = R.id.llSecondRow;
      LinearLayout llSecondRow = rootView.findViewById(id);
      if (llSecondRow == null) {
        break missingId;
      }

      id = R.id.releAddress;
      RelativeLayout releAddress = rootView.findViewById(id);
      if (releAddress == null) {
        break missingId;
      }

      id = R.id.releHeader;
      RelativeLayout releHeader = rootView.findViewById(id);
      if (releHeader == null) {
        break missingId;
      }

      id = R.id.rlMobileNumber;
      RelativeLayout rlMobileNumber = rootView.findViewById(id);
      if (rlMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvetcProfile;
      TextView tvetcProfile = rootView.findViewById(id);
      if (tvetcProfile == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; swapping two views of the
      // same type would still compile but bind the wrong widgets.
      return new ActivityEditProfileBinding((ScrollView) rootView, UpdateProfile, btnUpdate,
          cardview, etAddress, etBirthdate, etFirstName, etGender, etLastName, etPhone, imgInfo,
          imgUpdateProfile, ivAddress, ivBack, ivBrithDate, ivEmailicon, ivFname, ivGender, ivLname,
          ivPhone, ivUsericon, llFristRow, llSecondRow, releAddress, releHeader, rlMobileNumber,
          tvEmail, tvLogout, tvName, tvetcProfile);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
