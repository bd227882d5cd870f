package slot;

/** A slot of an ad config, by name. */
public final class AdSlot {
}
