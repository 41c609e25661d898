/*
 * Observable model for snackbar-style messages: title, text, type, color and an optional action.
 * Most show methods push a MessageBuilder into one static subject shared by every instance. There
 * a debounce keeps only the last message of a burst and then writes it into the model that built
 * it, while showError writes at once instead. The action variants add a labelled action whose
 * click reports to analytics, unless the message is the no-action error text or contains the
 * account id read at construction.
 */
package com.torvolio.android.databinding.model;

import android.app.Activity;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.R;
import com.torvolio.android.pcf.core.environment.ServerUrlProvider;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

public final class MessageViewModel extends BaseObservable {
  /**
   * Debounce example: builders pushed at 0 ms and 100 ms yield only the second, shown about 400 ms
   * in. debounce runs on RxJava's computation scheduler by default, so show() and setValues run
   * off the pushing thread.
   */
  private static io.reactivex.subjects.PublishSubject<MessageBuilder> messageSubject = io.reactivex.subjects.PublishSubject.create();

  static {
    // Subscribed once for all instances. Queued messages are shown after a short pause.
    messageSubject.debounce(300, TimeUnit.MILLISECONDS)
      .doOnNext((Consumer<MessageBuilder>) MessageBuilder::show)
      .subscribe();
  }

  /**
   * Set after construction by MessageViewModelInjector. The action click handlers need it.
   */
  ShopNavigator analytics;
  public final ObservableField<String> title;
  public final ObservableField<String> message;
  public final androidx.databinding.ObservableInt colorRes;
  public final ObservableField<MessageType> type;
  public final ObservableField<String> actionText;
  public final androidx.databinding.ObservableInt duration;
  /**
   * Set in the constructor to the same object as type, so both always hold the same value.
   */
  public final ObservableField<MessageType> style;
  public final ObservableField<View.OnClickListener> actionListener;
  /**
   * Read once in the constructor, so later changes to the server config are not seen.
   */
  private String accountId;

  public enum MessageType {
    ERROR(R.color.message_error, R.style.SnackbarError),
    SUCCESS(R.color.message_success, R.style.SnackbarSuccess),;

    public final int colorRes;
    public final int styleRes;

    MessageType(final int theColor, final int theStyle) {
      colorRes = theColor;
      styleRes = theStyle;
    }
  }

  /**
   * The shared subject is subscribed once, in the static initializer. MessageBuilder::show updates
   * the model that created the builder.
   */
  public MessageViewModel(ServerUrlProvider pcfCore) {
    title = new ObservableField<>();
    message = new ObservableField<>();
    type = new ObservableField<>();
    colorRes = new androidx.databinding.ObservableInt();
    actionText = new ObservableField<>();
    actionListener = new ObservableField<>();
    // setValues never touches duration, so it stays at the long length unless set directly.
    duration = new androidx.databinding.ObservableInt(com.google.android.material.snackbar.Snackbar.LENGTH_LONG);
    style = type;

    accountId = pcfCore.getServerUrl().getConfig().getAccountId();
  }

  public MessageBuilder messageBuilder(final String message) {
    return new MessageBuilder(message);
  }

  public MessageBuilder titledMessageBuilder(final String title, final String message) {
    return new MessageBuilder(title, message);
  }

  /**
   * Overwrites every field, including nulls and a color of 0 from builders that did not set them.
   * A message therefore never keeps an earlier message's title, color or action.
   */
  private void setValues(final String title, final String message, final MessageType type, final int colorRes,
                         final String actionText, final View.OnClickListener actionListener) {
    this.title.set(title);
    this.message.set(message);
    this.type.set(type);
    this.colorRes.set(colorRes);
    this.actionText.set(actionText);
    this.actionListener.set(actionListener);
    notifyChange();
  }

  /**
   * Calls show directly instead of going through the subject, so the message appears at once on
   * the caller's thread and is not debounced. A pending debounced message can still replace it
   * afterwards.
   */
  public static void showError(final MessageViewModel viewModel, final String message) {
    viewModel.messageBuilder(message)
      .withType(MessageType.ERROR)
      .show();
  }

  /**
   * The builder comes from viewModel, which need not be this, so the message lands in viewModel
   * while the action click uses this instance's analytics. A null activity or message shows
   * nothing.
   */
  public void showErrorWithAction(final MessageViewModel viewModel, final String message, final Activity activity) {
    if (activity == null || message == null) {
      return;
    }

    // These errors are shown without an action
    if (message.equals(activity.getString(com.torvolio.android.base.R.string.error_without_action))
      || message.contains(accountId)) {
      MessageViewModel.showErrorSilently(viewModel, message);
      return;
    }

    messageSubject.onNext(viewModel.messageBuilder(message)
      .withType(MessageType.ERROR)
      .withAction(activity.getString(R.string.error_action), v -> this.trackErrorAction(activity, v)));
  }

  public void showMessage(final MessageViewModel viewModel, final String message, final Activity activity) {
    showErrorWithAction(viewModel, message, activity);
  }

  /**
   * The titled and colored handlers make this same call with the same id, using the activity as
   * context.
   */
  private void trackErrorAction(final Activity activity, final View v) {
    analytics.withContext(activity).showEmptyMessage("5d25029a57c7de3aa2591829");
  }

  public void showErrorWithTitleAndAction(final MessageViewModel viewModel,
                                          final String title,
                                          final String message,
                                          final Activity activity) {
    if (activity == null || message == null) {
      return;
    }

    if (message.equals(activity.getString(com.torvolio.android.base.R.string.error_without_action))
      || message.contains(accountId)) {
      // The fallback keeps the title but drops the action.
      showErrorWithTitle(viewModel, title, message);
      return;
    }

    messageSubject.onNext(viewModel.titledMessageBuilder(title, message)
      .withType(MessageType.ERROR)
      .withAction(activity.getString(R.string.error_action), v -> this.trackTitleErrorAction(activity, v)));
  }

  private void trackTitleErrorAction(final Activity activity, final View v) {
    analytics.withContext(activity).showEmptyMessage("5d25029a57c7de3aa2591829");
  }

  public void showColoredErrorWithTitleAndAction(final MessageViewModel viewModel,
                                                 final String title,
                                                 final String message,
                                                 final Activity activity,
                                                 @ColorRes final int colorInt) {
    if (activity == null || message == null) {
      return;
    }

    if (message.equals(activity.getString(com.torvolio.android.base.R.string.error_without_action))
      || message.contains(accountId)) {
      // The fallback also drops the custom color, so the message gets color 0 from the builder
      // default.
      showErrorWithTitle(viewModel, title, message);
      return;
    }

    messageSubject.onNext(viewModel.titledMessageBuilder(title, message)
      .withType(MessageType.ERROR)
      .withColorRes(colorInt)
      .withAction(activity.getString(R.string.error_action), v -> this.trackColoredErrorAction(activity, v)));
  }

  private void trackColoredErrorAction(final Activity activity, final View v) {
    analytics.withContext(activity).showEmptyMessage("5d25029a57c7de3aa2591829");
  }

  /**
   * Unlike showError, this goes through the debounced subject, and it shows no action.
   */
  public static void showErrorSilently(final MessageViewModel viewModel, final String msg) {
    messageSubject.onNext(viewModel.messageBuilder(msg)
      .withType(MessageType.ERROR));
  }

  public static void showErrorWithTitle(final MessageViewModel viewModel,
                                        final String theTitle,
                                        final String msg) {
    messageSubject.onNext(viewModel.titledMessageBuilder(theTitle, msg)
      .withType(MessageType.ERROR));
  }

  public static void showSuccess(final MessageViewModel viewModel, final String message) {
    messageSubject.onNext(viewModel.messageBuilder(message)
      .withType(MessageType.SUCCESS));
  }

  public final class MessageBuilder {
    /**
     * A builder shows a SUCCESS message with color 0 unless withType or withColorRes change these
     * defaults.
     */
    private @ColorRes int colorRes = 0;
    private MessageType type = MessageType.SUCCESS;
    private final String message;
    private String title;
    private String actionText;
    private View.OnClickListener actionListener;

    /**
     * Leaves title null, so an untitled message clears an earlier title when shown.
     */
    private MessageBuilder(final String theMessage) {
      this.message = theMessage;
    }

    public MessageBuilder(final String theTitle, final String theMessage) {
      title = theTitle;
      message = theMessage;
    }

    public MessageBuilder withColorRes(final int res) {
      colorRes = res;
      return this;
    }

    public MessageBuilder withType(final MessageType typeVal) {
      type = typeVal;
      return this;
    }

    public MessageBuilder withAction(final String textValue, final View.OnClickListener listener) {
      actionText = textValue;
      actionListener = listener;
      return this;
    }

    /**
     * Writes into the enclosing model. It is called either directly or by the subject's
     * subscriber.
     */
    public void show() {
      setValues(title, message, type, colorRes, actionText, actionListener);
    }
  }
}
