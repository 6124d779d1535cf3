// Stand-in for the rd protocol models: the product whose licences are asked for.
package com.jetbrains.rd.ide.model

class GetLicensesParams(val productCode: String)
