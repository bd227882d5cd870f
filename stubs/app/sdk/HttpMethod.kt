// Stand-in for the Facebook SDK HTTP method.
package app.sdk

enum class HttpMethod { GET, POST, DELETE }
