package ad.session

import java.io.RandomAccessFile

/** An open video file that the player reads while it may still be written. */
class RandomAccessFileWrapper(val file: RandomAccessFile)
