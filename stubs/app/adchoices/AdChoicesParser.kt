// Stand-in for a WorkManager internal (start-stop token).
package app.adchoices

open class AdChoicesParser
