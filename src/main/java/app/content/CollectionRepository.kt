package app.content

import dao.CollectionDao

/** My collection: the saved pictures in Room. */
class CollectionRepository(val collectionDao: CollectionDao)
