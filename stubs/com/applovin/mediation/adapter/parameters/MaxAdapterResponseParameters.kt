// Stand-in for the AppLovin adapter response parameters.
package com.applovin.mediation.adapter.parameters

interface MaxAdapterResponseParameters
