/*
 * Base for screen view models that turn incoming events into data states. setStateEvent stores an
 * event, and a switchMap on that source calls the subclass's handleStateEvent and exposes the
 * LiveData it returns as dataStateLiveData. View state lives in a separate source: setViewState
 * writes it and getCurrentViewState reads it, falling back to getInitialViewState when nothing is
 * stored.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.MutableLiveData;

public abstract class BaseViewModel<StateEvent, ViewState> extends ViewModel {
  /**
  * Tools
  */
  @NonNull public final String logTag = "AppDebug";

  @NonNull public final LiveData<DataState<ViewState>> dataStateLiveData;

  /**
  * Live Data Sources
  */
  @NonNull
  public final MutableLiveData<StateEvent> stateEventSource = new MutableLiveData<>();

  @NonNull
  public final MutableLiveData<ViewState> viewStateSource = new MutableLiveData<>();

  /**
  * I N I T
  */
  @SuppressWarnings("JavaDoc")
  public BaseViewModel() {
    // switchMap stops following the previous event's LiveData when a new event arrives, and only
    // runs while the result has active observers. A null event maps to null, which leaves the
    // result with no source.
    this.dataStateLiveData = androidx.lifecycle.Transformations.switchMap(stateEventSource, new Function<StateEvent, LiveData<DataState<ViewState>>>() {
      @Override
      public LiveData<DataState<ViewState>> apply(StateEvent stateEvent){
        return (stateEvent != null) ? handleStateEvent((StateEvent) stateEvent) : null;
      }
    });
  }

  @NonNull
  public abstract LiveData<DataState<ViewState>> handleStateEvent(StateEvent stateEvent);

  public final void setStateEvent(@NonNull StateEvent stateEvent) {
    // setValue must be called on the main thread.
    stateEventSource.setValue(stateEvent);
  }

  @NonNull
  public final ViewState getCurrentViewState(){
    ViewState value = getViewStateLiveData().getValue();
    // The fallback is not stored, so each call made before setViewState builds a fresh initial
    // state.
    return (value != null) ? value : getInitialViewState();
  }

  @NonNull
  public final ViewState getCurrentViewStateOrNew(){
    return getCurrentViewState();
  }

  public final StateEvent getEvent(){
    return stateEventSource.getValue();
  }

  /**
   * Runs once, when the view model has been created for its screen.
   */
  public void onInit(){
  }

  public final void setViewState(@NonNull ViewState viewState){
    viewStateSource.setValue(viewState);
  }

  @NonNull
  public final LiveData<DataState<ViewState>> getDataState(){
    return dataStateLiveData;
  }

  @NonNull
  public final String getLogTag(){
    return logTag;
  }

  @NonNull
  public abstract ViewState getInitialViewState();


  public final LiveData<ViewState> getViewStateLiveData() {
    return viewStateSource;
  }

  public final LiveData<ViewState> getViewState() {
    return getViewStateLiveData();
  }
}
