package ads;

/** What a slot result carries: a parsed banner. */
public interface SlotPayload {
}
