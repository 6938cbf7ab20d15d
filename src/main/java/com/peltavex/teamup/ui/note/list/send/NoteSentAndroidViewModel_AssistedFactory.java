/*
 * Creates NoteSentAndroidViewModel instances from a SavedStateHandle given at creation plus the
 * GetSentNotes and DeleteAllNote use cases and an events dispatcher. These three dependencies stay
 * as providers until create runs, which resolves each one for every view model built.
 */
package com.peltavex.teamup.ui.note.list.send;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.domain.note.DeleteAllNote;
import com.peltavex.teamup.domain.note.GetSentNotes;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NoteSentAndroidViewModel_AssistedFactory implements ViewModelAssistedFactory<NoteSentAndroidViewModel> {
  private final Provider<GetSentNotes> getSentNotes;

  private final Provider<DeleteAllNote> deleteAllNote;

  private final Provider<EventsDispatcher> eventsDispatcher;

  @Inject
  NoteSentAndroidViewModel_AssistedFactory(Provider<GetSentNotes> getSentNotes,
      Provider<DeleteAllNote> deleteAllNote, Provider<EventsDispatcher> eventsDispatcher) {
    this.getSentNotes = getSentNotes;
    this.deleteAllNote = deleteAllNote;
    this.eventsDispatcher = eventsDispatcher;
  }

  @Override
  public NoteSentAndroidViewModel create(SavedStateHandle arg0) {
    // The handle comes first, followed by the resolved sent-notes query, the delete-all use case
    // and the dispatcher, matching the view model's constructor order.
    return new NoteSentAndroidViewModel(arg0, getSentNotes.get(), deleteAllNote.get(), eventsDispatcher.get());
  }
}
