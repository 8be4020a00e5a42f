/*
 * Produces 64-bit IDs from a coarse time slot and a per-slot counter, and can also fold in bits
 * derived from a VM identifier. Each generator keeps the current slot and the next counter value
 * under a private lock, and resets the counter to 1 when the slot changes. computeIDs reserves a
 * block of consecutive counter values by returning the first one. extractTime recovers the slot
 * start from an ID.
 */
package com.velvalin.core.util;

import java.security.MessageDigest;

public abstract class IdGenerator
{
	/**
	 * Private, so only the nested generators can extend this class; callers get an instance
	 * through getNewInstance.
	 */
	private IdGenerator()
	{
	}

	public abstract long computeID();
	public abstract long computeIDs(int numberOfIDs);

	public interface TimeBasedIdGenerator
	{
		public long extractTime(long id);
	}

	public static final IdGenerator getNewInstance()
	{
		return new UniqueWithinVM();
	}

	public static final IdGenerator getNewInstance(String vmId)
	{
		return new UniqueAcrossVMs(vmId);
	}

	/**
	 * ID generator which takes a VM ID. The value used as the VM id should uniquely identify the VM
	 * being run. If given a null VM ID an ID generator will still be created, but it will
	 * report an error and use the current system time as the VM id.
	 */
	private static class UniqueAcrossVMs extends IdGenerator implements TimeBasedIdGenerator
	{
		long alignedVmId;

		public UniqueAcrossVMs(String vmId)
		{
			long vmIdHashCode;
			// A null ID falls back to the current time in milliseconds, which is logged with a
			// stack trace.
			if (vmId == null)
			{
				vmIdHashCode = System.currentTimeMillis();
				(new Throwable("IdGenerator did not receive proper vm ID, using current system time")).printStackTrace();
			}
			else
			{
				try
				{
					MessageDigest md5Digester = MessageDigest.getInstance("SHA-256");
					byte[] md5Bytes = md5Digester.digest(vmId.getBytes());
					vmIdHashCode = new String(md5Bytes).hashCode();
				}
				catch (Throwable throwable)
				{
					vmIdHashCode = vmId.hashCode();
					System.err.println("IdGenerator failed to get MD5 hash of " + vmId + " and is using String.hashCode of " + vmIdHashCode);
					throwable.printStackTrace();
				}
			}

			// The low 10 bits of the hash go to bits 22 to 31, between the counter in bits 0 to 21
			// and the time slot from bit 32 up.
			alignedVmId = (vmIdHashCode & 0x3ff) << 22;
		}

		private static final long timeMask = 0x1fffffffc00L;
		private static final long alignedSequenceMask = 0x3fffff;
		private long currentSecond = -1;
		private long idCountInCurrentSecond = 0;
		private Object idLock = new Object();

		public long computeID()
		{
			return computeIDs(1);
		}

		public long computeIDs(int numberOfIDs)
		{
			long result;
			synchronized (idLock)
			{
				long timeInMillis = System.currentTimeMillis();
				// Keeps bits 10 to 40 of the milliseconds and shifts them down, i.e. divides by
				// 1024, so 5000 ms gives slot 4.
				long timeInSeconds = (timeInMillis & timeMask) >> 10;
				if (timeInSeconds != currentSecond)
				{
					currentSecond = timeInSeconds;
					idCountInCurrentSecond = 1;
				}

				long alignedCurrentSecond = currentSecond << 32;
				// The counter is cut to 22 bits so it cannot reach the VM bits.
				long alignedIdCountInCurrentSecond = idCountInCurrentSecond & alignedSequenceMask;
				result = alignedCurrentSecond | alignedVmId | alignedIdCountInCurrentSecond;

				idCountInCurrentSecond += numberOfIDs;
			}

			return result;
		}

		public long extractTime(long id)
		{
			// Returns the slot start in milliseconds, a multiple of 1024, e.g. slot 4 gives 4096.
			return (id >> 32) << 10;
		}
	}

	/**
	 * ID is unique only within this particular VM.
	 */
	private static class UniqueWithinVM extends IdGenerator implements TimeBasedIdGenerator
	{
		private static final long timeMask = 0x1fffffffc00L;
		private long currentSecond = -1;
		private long idCountInCurrentSecond = 0;
		private Object idLock = new Object();

		public long computeID()
		{
			return computeIDs(1);
		}

		public long computeIDs(int numberOfIDs)
		{
			long result;

			synchronized (idLock)
			{
				long timeInMillis = System.currentTimeMillis();
				long timeInSeconds = (timeInMillis & timeMask) >> 10;
				if (timeInSeconds != currentSecond)
				{
					currentSecond = timeInSeconds;
					idCountInCurrentSecond = 1;
				}

				long alignedCurrentSecond = currentSecond << 32;
				// Without VM bits the counter is unmasked and fills the low bits below the time
				// slot.
				long alignedIdCountInCurrentSecond = idCountInCurrentSecond;
				result = alignedCurrentSecond | alignedIdCountInCurrentSecond;

				idCountInCurrentSecond += numberOfIDs;
			}

			return result;
		}

		public long extractTime(long id)
		{
			return (id >> 32) << 10;
		}
	}
}
