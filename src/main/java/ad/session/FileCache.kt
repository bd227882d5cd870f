package ad.session

/** Downloaded ad files, under cacheDirs.rootDir. */
class FileCache(val cacheDirs: CacheDirs?)
