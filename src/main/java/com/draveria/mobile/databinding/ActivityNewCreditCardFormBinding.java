/*
 * Exposes the views of the activity_new_credit_card_form layout as typed final fields, among them
 * EditTexts, Switches, a Button and a row of ImageViews. Callers get an instance from either
 * inflate overload or from bind on an existing tree. Both paths end in bind, which looks up every
 * required id in a fixed order, wraps the include and loading views in nested bindings, and calls
 * the private constructor. If a required id is absent, bind throws NullPointerException and no
 * instance is created.
 */
package com.draveria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draveria.mobile.R;

public final class ActivityNewCreditCardFormBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, stored as ConstraintLayout and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final ImageView amexCard;

  @NonNull
  public final EditText cardNumberEditText;

  @NonNull
  public final LinearLayout creditCardIconContainer;

  @NonNull
  public final EditText cvvEditText;

  @NonNull
  public final ImageView dinnerCard;

  @NonNull
  public final ImageView discoverCard;

  @NonNull
  public final EditText expireDateEditText;

  @NonNull
  public final TextView hintCardNumber;

  /**
   * Holds a nested TopBarBinding made from the view with id include, not that view itself.
   */
  @NonNull
  public final TopBarBinding include;

  @NonNull
  public final ImageView jcbCard;

  /**
   * Holds a nested LoadingBinding made from the view with id loading.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ImageView masterCard;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final ImageView passIcon;

  @NonNull
  public final LinearLayout removeAddressBtn;

  /**
   * The two Switch fields are separate views with ids switch_default_card and switch_save_card.
   * Nothing in this class links their states.
   */
  @NonNull
  public final Switch switchDefaultCard;

  @NonNull
  public final Switch switchSaveCard;

  @NonNull
  public final ImageView unionCard;

  @NonNull
  public final ImageView visaCard;

  /**
   * Private, so bind is the only creator. By the time this runs, each looked-up view has been
   * checked for null. The body only assigns fields, which are final and never change afterwards.
   */
  private ActivityNewCreditCardFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addButton, @NonNull ImageView amexCard, @NonNull EditText cardNumberEditText,
      @NonNull LinearLayout creditCardIconContainer, @NonNull EditText cvvEditText,
      @NonNull ImageView dinnerCard, @NonNull ImageView discoverCard,
      @NonNull EditText expireDateEditText, @NonNull TextView hintCardNumber,
      @NonNull TopBarBinding include, @NonNull ImageView jcbCard, @NonNull LoadingBinding loading,
      @NonNull ImageView masterCard, @NonNull EditText nameEditText, @NonNull ImageView passIcon,
      @NonNull LinearLayout removeAddressBtn, @NonNull Switch switchDefaultCard,
      @NonNull Switch switchSaveCard, @NonNull ImageView unionCard, @NonNull ImageView visaCard) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.amexCard = amexCard;
    this.cardNumberEditText = cardNumberEditText;
    this.creditCardIconContainer = creditCardIconContainer;
    this.cvvEditText = cvvEditText;
    this.dinnerCard = dinnerCard;
    this.discoverCard = discoverCard;
    this.expireDateEditText = expireDateEditText;
    this.hintCardNumber = hintCardNumber;
    this.include = include;
    this.jcbCard = jcbCard;
    this.loading = loading;
    this.masterCard = masterCard;
    this.nameEditText = nameEditText;
    this.passIcon = passIcon;
    this.removeAddressBtn = removeAddressBtn;
    this.switchDefaultCard = switchDefaultCard;
    this.switchSaveCard = switchSaveCard;
    this.unionCard = unionCard;
    this.visaCard = visaCard;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, narrowing the View type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The caller then owns the returned root and must
   * add it to a hierarchy or pass it to setContentView.
   */
  @NonNull
  public static ActivityNewCreditCardFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it. When it
   * is false, parent only informs inflation.
   */
  @NonNull
  public static ActivityNewCreditCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted. With true, inflate would return
    // parent rather than the layout root, and bind would search and cast the wrong view. The
    // manual addView below keeps root as the layout's own top view.
    View root = inflater.inflate(R.layout.activity_new_credit_card_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding every id below. Lookups run in this
   * order and stop at the first null. id still holds that view's id when control reaches the
   * throw. For example, a tree lacking both add_button and visa_card reports add_button, because
   * it is checked first.
   */
  @NonNull
  public static ActivityNewCreditCardFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.add_button;
      // The local's declared type must match the inflated view's class, or the generic lookup
      // fails with ClassCastException at this assignment.
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.amex_card;
      ImageView amexCard = ViewBindings.findChildViewById(rootView, id);
      if (amexCard == null) {
        break missingId;
      }

      id = R.id.card_number_edit_text;
      EditText cardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.credit_card_icon_container;
      LinearLayout creditCardIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditCardIconContainer == null) {
        break missingId;
      }

      id = R.id.cvv_edit_text;
      EditText cvvEditText = ViewBindings.findChildViewById(rootView, id);
      if (cvvEditText == null) {
        break missingId;
      }

      id = R.id.dinner_card;
      ImageView dinnerCard = ViewBindings.findChildViewById(rootView, id);
      if (dinnerCard == null) {
        break missingId;
      }

      id = R.id.discover_card;
      ImageView discoverCard = ViewBindings.findChildViewById(rootView, id);
      if (discoverCard == null) {
        break missingId;
      }

      id = R.id.expire_date_edit_text;
      EditText expireDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (expireDateEditText == null) {
        break missingId;
      }

      id = R.id.hint_card_number;
      TextView hintCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (hintCardNumber == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View so that only its presence is checked here. Anything inside it is
      // bound by TopBarBinding.bind on the next line.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TopBarBinding binding_include = TopBarBinding.bind(include);

      id = R.id.jcb_card;
      ImageView jcbCard = ViewBindings.findChildViewById(rootView, id);
      if (jcbCard == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.master_card;
      ImageView masterCard = ViewBindings.findChildViewById(rootView, id);
      if (masterCard == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.pass_icon;
      ImageView passIcon = ViewBindings.findChildViewById(rootView, id);
      if (passIcon == null) {
        break missingId;
      }

      id = R.id.remove_address_btn;
      LinearLayout removeAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeAddressBtn == null) {
        break missingId;
      }

      id = R.id.switch_default_card;
      Switch switchDefaultCard = ViewBindings.findChildViewById(rootView, id);
      if (switchDefaultCard == null) {
        break missingId;
      }

      id = R.id.switch_save_card;
      Switch switchSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (switchSaveCard == null) {
        break missingId;
      }

      id = R.id.union_card;
      ImageView unionCard = ViewBindings.findChildViewById(rootView, id);
      if (unionCard == null) {
        break missingId;
      }

      id = R.id.visa_card;
      ImageView visaCard = ViewBindings.findChildViewById(rootView, id);
      if (visaCard == null) {
        break missingId;
      }

      // Runs only when no lookup above broke out. rootView must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ActivityNewCreditCardFormBinding((ConstraintLayout) rootView, addButton, amexCard,
          cardNumberEditText, creditCardIconContainer, cvvEditText, dinnerCard, discoverCard,
          expireDateEditText, hintCardNumber, binding_include, jcbCard, binding_loading, masterCard,
          nameEditText, passIcon, removeAddressBtn, switchDefaultCard, switchSaveCard, unionCard,
          visaCard);
    }
    // Converts the failing numeric id into its package:type/entry resource name, so the exception
    // text says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
