/*
 * Wraps a snapshot change as an event that is handed back to its registration when fired, and
 * builds a readable description whose path and layout depend on whether the event type is VALUE.
 */
package com.google.firebase.database.core.view;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.core.EventRegistration;
import com.google.firebase.database.core.Path;

public final class DataEvent
  implements Event
{
  private final EventType eventType;
  private final EventRegistration registration;
  public final DataSnapshot snapshot;
  private final String prevName;
  
  public DataEvent(EventType eventType, EventRegistration registration, DataSnapshot snapshot)
  {
    this.eventType = eventType;
    this.registration = registration;
    this.snapshot = snapshot;
    prevName = null;
  }
  
  /**
   * VALUE events report the snapshot's own path; every other type reports its parent.
   */
  private Path getPath()
  {
    Path path = snapshot.getRef().getPath();
    if (eventType == EventType.VALUE) {
      return path;
    }
    // For example, a non-VALUE event on a snapshot at /a/b reports /a.
    return path.getParent();
  }
  
  @Override
  public final void fire()
  {
    // Firing adds no logic here; the registration receives this same event object.
    registration.fireEvent(this);
  }
  
  @Override
  public final String toString()
  {
    // Only non-VALUE events add the snapshot's key inside braces.
    if (eventType == EventType.VALUE) {
      return getPath() + ": " + eventType + ": " + snapshot.getValue();
    }
    return getPath() + ": " + eventType + ": { " + snapshot.getRef().getKey() + ": " + snapshot.getValue() + " }";
  }
}
