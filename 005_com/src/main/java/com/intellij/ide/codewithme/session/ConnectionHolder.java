package com.intellij.ide.codewithme.session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The connection of a consent panel: the card it is on, told to the panel's listeners; it can be stopped.
 */
public class ConnectionHolder extends ConnectionState {
  private final List<Consumer<CardKind>> listeners = new CopyOnWriteArrayList<>();
  private volatile CardKind card = CardKind.Chooser;

  public void subscribe(Consumer<CardKind> listener, long key) {
    listeners.add(listener);
    listener.accept(card);
  }

  public void onChange(long key, Consumer<CardKind> listener) {
    listeners.add(listener);
  }

  public void moveTo(CardKind next) {
    card = next;
    setAccepted(next == CardKind.Accepted);
    listeners.forEach(listener -> listener.accept(next));
  }

  public CardKind getCard() {
    return card;
  }

  public void stop(short keyHigh, int keyMiddle, int keyLow) {
    moveTo(CardKind.Declined);
  }
}
