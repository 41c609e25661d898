/*
 * Backs a notification screen by loading, deleting and replacing stored notifications through the
 * notification repository, fetching trending outfit galleries and tag media, and following the
 * user's login state, with every result exposed as LiveData. Several actions set the shared
 * loading flag while they run, and most failures are sent to the single error reporter. Three
 * loads keep their subscription in a field and check it with RxUtils.isNotDisposed before starting
 * again. Those three and the login-state subscription are disposed in onCleared, while the mark,
 * delete and save subscriptions are not kept in fields.
 */
package com.torvolio.android.notification;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.braze.models.cards.Card;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.commerce.OutFitForTag;
import com.torvolio.android.api.entities.olapic.OlapicMedia;
import com.torvolio.android.api.entities.olapic.OlapicStyliticsListModel;
import com.torvolio.android.api.entities.olapic.OlapicTag;
import com.torvolio.android.api.outfit.OutFitRepository;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.db.mapper.NotificationUtilsKt;
import com.torvolio.android.db.model.Notification;
import com.torvolio.android.db.notification.NotificationRepository;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NotificationViewModel extends ViewModel {
   /**
    * Shared busy flag for every load that sets it: it is set to true when a load starts and to
    * false when that load ends, so with two loads overlapping, the first to finish clears it while
    * the other still runs.
    */
   private final MutableLiveData<Boolean> loading;
   private final MutableLiveData<Boolean> updateSucceeded;
   private final MutableLiveData<Boolean> dismissed;
   private final MutableLiveData<Boolean> loggedIn;
   private final MutableLiveData<Boolean> cardsSaved;
   private final MutableLiveData<Boolean> deleteSucceeded;
   private final MutableLiveData<List<Notification>> notifications;
   private final MutableLiveData<List<OlapicStyliticsListModel>> olapicMedia;
   private final SingleErrorLiveEvent errorReporter;
   private final NotificationRepository notificationRepository;
   private final OutFitRepository outFitsRepository;
   private final UserDataStore userManager;
   private final TorvolioApi olapicApi;
   /**
    * Keeps the last notification subscription so that loadNotifications can check it before
    * starting another and onCleared can dispose it.
    */
   private Disposable notificationsDisposable;
   private Disposable tagDisposable;
   private Disposable outfitsDisposable;
   private Disposable authStateDisposable;


   public final LiveData<List<Notification>> getNotifications() {
      return (LiveData)this.notifications;
   }

   public final LiveData<List<OlapicStyliticsListModel>> getOlapicMedia() {
      return (LiveData)this.olapicMedia;
   }

   public final LiveData<Boolean> getLoading() {
      return (LiveData)this.loading;
   }

   public final LiveData<Boolean> getUpdateSucceeded() {
      return (LiveData)this.updateSucceeded;
   }

   public final LiveData<Boolean> getLoggedIn() {
      return (LiveData)this.loggedIn;
   }

   public final LiveData<Boolean> getCardsSaved() {
      return (LiveData)this.cardsSaved;
   }

   public final LiveData<Boolean> getDeleteSucceeded() {
      return (LiveData)this.deleteSucceeded;
   }

   public final SingleErrorLiveEvent getErrorReporter() {
      return this.errorReporter;
   }

   public final void loadNotifications() {
      // Start a new load only when none is running.
      if(!RxUtils.isNotDisposed(this.notificationsDisposable)) {
         // LiveData.setValue must run on the main thread, so this method must be called there. The
         // reset below uses postValue because doOnEvent sits before the scheduler transformer and
         // may run off the main thread.
         this.loading.setValue(Boolean.valueOf(true));
         // doOnEvent fires on success and on error alike, so the flag is cleared whichever way the
         // request ends.
         this.notificationsDisposable = this.notificationRepository.getNotifications().doOnEvent((list, error) -> {
            this.loading.postValue(Boolean.valueOf(false));
         }).compose(SingleSchedulers.AppSchedulers.getTransformer()).subscribe((io.reactivex.functions.Consumer<List>) list -> {
            this.notifications.setValue(list);
         }, error -> this.errorReporter.setValue(error));
      }

   }

   public final void markAsRead(Notification notification) {
      this.loading.setValue(Boolean.valueOf(true));
      // Removes the notification through the repository's delete and reports success on
      // updateSucceeded; with no running-check, each call issues its own delete.
      this.notificationRepository.delete(notification).doOnEvent((integer, error) -> {
         this.loading.postValue(Boolean.valueOf(false));
      }).compose(SingleSchedulers.AppSchedulers.getTransformer()).subscribe((io.reactivex.functions.Consumer<Integer>) integer -> {
         this.updateSucceeded.postValue(Boolean.valueOf(true));
      }, error -> this.errorReporter.setValue(error));
   }

   public final void deleteNotification(Notification notification) {
      NotificationRepository repository = this.notificationRepository;
      // With a null notification or a null message id, String.valueOf below resolves to its Object
      // overload and passes the text "null" to deleteById.
      String id = notification != null?notification.getMessageId():null;
      // Leaves the loading flag alone and reports success on deleteSucceeded instead of
      // updateSucceeded.
      repository.deleteById(String.valueOf(id)).compose(SingleSchedulers.AppSchedulers.getTransformer()).subscribe((io.reactivex.functions.Consumer<Integer>) integer -> {
         this.deleteSucceeded.postValue(Boolean.valueOf(true));
      }, error -> this.errorReporter.setValue(error));
   }

   public final void checkLoginState() {
      // Disposing the previous subscription first means repeated calls keep only one observer of
      // authState.
      RxUtils.dispose(this.authStateDisposable);
      this.authStateDisposable = this.userManager.authState.compose(ObservableSchedulers.AppSchedulers.getTransformer()).subscribe((io.reactivex.functions.Consumer<Boolean>) isLoggedIn -> {
         this.loggedIn.setValue(Boolean.valueOf(isLoggedIn));
      }, (io.reactivex.functions.Consumer<Throwable>) error -> {
         // Auth-state errors are only logged and never reach errorReporter, so loggedIn keeps its
         // last value.
         timber.log.Timber.e(error, "Error getting user auth state.");
      });
   }

   public final LiveData<List<OutFitForTag>> loadTrendingOutfits() {
      // A new LiveData is returned on each call, and only a load actually started here fills it;
      // while a previous load is still running, the caller gets a holder that never receives a
      // value.
      final MutableLiveData<List<OutFitForTag>> outfitData = new MutableLiveData();
      if(!RxUtils.isNotDisposed(this.outfitsDisposable)) {
         this.loading.setValue(Boolean.valueOf(true));
         // zip emits only after all four gallery requests succeed, and a failure in any one of
         // them fails the whole load and reaches errorReporter.
         this.outfitsDisposable = Single.zip(this.outFitsRepository.getOutFitsByTag("trending_looks_mens_gallery", 10), this.outFitsRepository.getOutFitsByTag("trending_looks_womens_gallery", 10), this.outFitsRepository.getOutFitsByTag("trending_looks_boys_gallery", 10), this.outFitsRepository.getOutFitsByTag("trending_looks_girls_gallery", 10), (mensOutfits, womensOutfits, boysOutfits, girlsOutfits) -> {
            List<OutFitForTag> outFitList = new ArrayList<>();
            // A gallery is shown only when it has at least four looks.
            if(mensOutfits.size() >= 4) {
               outFitList.add(new OutFitForTag("trending_looks_mens_gallery", "Trending Looks for Men", mensOutfits));
            }

            if(womensOutfits.size() >= 4) {
               outFitList.add(new OutFitForTag("trending_looks_womens_gallery", "Trending Looks for Women", womensOutfits));
            }

            if(boysOutfits.size() >= 4) {
               outFitList.add(new OutFitForTag("trending_looks_boys_gallery", "Trending Looks for Boys", boysOutfits));
            }

            if(girlsOutfits.size() >= 4) {
               outFitList.add(new OutFitForTag("trending_looks_girls_gallery", "Trending Looks for Girls", girlsOutfits));
            }

            // The order men, women, boys, girls is kept; for example, sizes 5, 3, 4 and 0 give a
            // list with only the men and boys entries.
            return outFitList;
         }).doOnEvent((list, error) -> {
            this.loading.postValue(Boolean.valueOf(false));
         }).compose(SingleSchedulers.AppSchedulers.getTransformer()).subscribe((io.reactivex.functions.Consumer<List>) list -> {
            outfitData.setValue(list);
         }, error -> this.errorReporter.setValue(error));
      }

      return (LiveData)outfitData;
   }

   public final void loadOlapicTag(String tagId) {
      // Guarded like loadNotifications, so a second call while a request is running is ignored and
      // the new tagId is dropped.
      if(!RxUtils.isNotDisposed(this.tagDisposable)) {
         this.loading.setValue(Boolean.valueOf(true));
         this.tagDisposable = this.olapicApi.getOlapicTags(tagId).doOnEvent((list, error) -> {
            this.loading.postValue(Boolean.valueOf(false));
         }).compose(SingleSchedulers.AppSchedulers.getTransformer()).subscribe((io.reactivex.functions.Consumer<List>) olapicTagList -> {
            List<OlapicStyliticsListModel> olapicModels = new ArrayList<>();
            // Only the first returned tag is used, and firstOrNull yields null for an empty list.
            OlapicTag tag = (OlapicTag)CollectionsKt.firstOrNull(olapicTagList);
            if(tag != null) {
               List<OlapicMedia> media = tag.getMedia();
               if(media != null) {
                  for(OlapicMedia item : media) {
                     olapicModels.add(new OlapicStyliticsListModel(item, null));
                  }
               }
            }

            // The list is set even when empty, for an empty tag list, a null tag or null media, so
            // observers see the previous media replaced.
            this.olapicMedia.setValue(olapicModels);
         }, error -> this.errorReporter.setValue(error));
      }

   }

   public final void saveCards(List<? extends Card> cards) {
      // The cards are converted right away on the calling thread, before any subscription starts.
      final List<Notification> notificationList = NotificationUtilsKt.fromCards(cards);
      // Replace all stored notifications with the ones built from the cards.
      this.notificationRepository.clearAll().flatMap((io.reactivex.functions.Function)((io.reactivex.functions.Function<Integer, SingleSource>) it -> {
         // insertAll runs only after clearAll succeeds, and the cleared count it receives is
         // ignored; if clearAll fails, nothing is inserted and the error goes to errorReporter.
         return this.notificationRepository.insertAll(notificationList);
      })).compose(SingleSchedulers.AppSchedulers.getTransformer()).subscribe((io.reactivex.functions.Consumer<List>) list -> {
         this.cardsSaved.postValue(Boolean.valueOf(true));
      }, (io.reactivex.functions.Consumer<Throwable>) error -> this.errorReporter.setValue(error));
   }

   @Override
   protected void onCleared() {
      // Only the four subscriptions kept in fields are disposed here.
      RxUtils.disposeAll(this.notificationsDisposable, this.tagDisposable, this.outfitsDisposable, this.authStateDisposable);
      super.onCleared();
   }

   /**
    * All the LiveData holders start with no value, so observers receive nothing until the matching
    * action first sets one.
    */
   public NotificationViewModel(NotificationRepository notificationRepository, OutFitRepository outFitsRepository, UserDataStore userManager, TorvolioApi api) {
      super();
      this.notificationRepository = notificationRepository;
      this.outFitsRepository = outFitsRepository;
      this.userManager = userManager;
      this.olapicApi = api;
      this.loading = new MutableLiveData();
      this.updateSucceeded = new MutableLiveData();
      this.dismissed = new MutableLiveData();
      this.loggedIn = new MutableLiveData();
      this.cardsSaved = new MutableLiveData();
      this.deleteSucceeded = new MutableLiveData();
      this.notifications = new MutableLiveData();
      this.olapicMedia = new MutableLiveData();
      this.errorReporter = new SingleErrorLiveEvent();
   }
}
