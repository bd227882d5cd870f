// Stand-in for a Vungle internal (config model).
package model

open class PrivateConfigModel
