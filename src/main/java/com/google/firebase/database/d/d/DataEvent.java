package com.google.firebase.database.d.d;

public final class DataEvent
  implements e
{
  private final e.a_2 eventType;
  private final com.google.firebase.database.d.i registration;
  public final com.google.firebase.database.a_2 snapshot;
  private final String prevName;
  
  public DataEvent(e.a_2 eventType, com.google.firebase.database.d.i registration, com.google.firebase.database.a_2 snapshot)
  {
    this.eventType = eventType;
    this.registration = registration;
    this.snapshot = snapshot;
    prevName = null;
  }
  
  /**
   * VALUE events report the snapshot's own path; every other type reports path.f() of it.
   */
  private com.google.firebase.database.d.l getPath()
  {
    com.google.firebase.database.d.l path = snapshot.a.b();
    if (eventType == e.a_2.VALUE) {
      return path;
    }
    return path.f();
  }
  
  @Override
  public final void a()
  {
    registration.a(this);
  }
  
  @Override
  public final String toString()
  {
    // Only non-VALUE events add the snapshot's a.a() as a key inside braces.
    if (eventType == e.a_2.VALUE) {
      return getPath() + ": " + eventType + ": " + snapshot.a();
    }
    return getPath() + ": " + eventType + ": { " + snapshot.a.a() + ": " + snapshot.a() + " }";
  }
}
