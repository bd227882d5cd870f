/*
 * Ad response holding at most one payload, plus an active flag.
 */
package ads;

public final class SlotResult extends AdResponse
{
	
	public SlotPayload payload;
	public boolean active = true;
	
	
	@Override
	public final int getSize()
	{
		return this.payload == null ? 0 : 1;
	}
	
}
