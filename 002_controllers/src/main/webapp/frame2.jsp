<%@page contentType="text/html" pageEncoding="UTF-8"%>
<%@taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
    <head>
        <meta charset="UTF-8">
        <title>Banque</title>
    </head>
    <body>
        <p id="msg">${requestScope.msg}</p>

        <c:if test="${not empty requestScope.client}">
            <table id="client">
                <tr><th>id</th><th>nom</th><th>prénom</th><th>IDN</th><th>email</th><th>adresse</th><th>téléphone</th><th>mobile</th><th>naissance</th></tr>
                <c:set var="p" value="${requestScope.client}"/>
                <tr><td>${p.id}</td><td><c:out value="${p.surname}"/></td><td><c:out value="${p.name}"/></td><td>${p.IDN}</td><td><c:out value="${p.email}"/></td><td><c:out value="${p.addresse}"/></td><td>${p.phoneNumber}</td><td>${p.mobileNumber}</td><td>${p.dateOfBirth}</td></tr>
            </table>
        </c:if>

        <c:if test="${not empty requestScope.clients}">
            <table id="clients">
                <tr><th>id</th><th>nom</th><th>prénom</th><th>IDN</th><th>email</th></tr>
                <c:forEach var="p" items="${requestScope.clients}">
                    <tr><td>${p.id}</td><td><c:out value="${p.surname}"/></td><td><c:out value="${p.name}"/></td><td>${p.IDN}</td><td><c:out value="${p.email}"/></td></tr>
                </c:forEach>
            </table>
        </c:if>

        <c:if test="${not empty requestScope.employers}">
            <table id="employers">
                <tr><th>id</th><th>nom</th><th>prénom</th><th>IDN</th><th>email</th><th>salaire</th><th>naissance</th></tr>
                <c:forEach var="p" items="${requestScope.employers}">
                    <tr><td>${p.id}</td><td><c:out value="${p.surname}"/></td><td><c:out value="${p.name}"/></td><td>${p.IDN}</td><td><c:out value="${p.email}"/></td><td>${p.salary}</td><td>${p.dateOfBirth}</td></tr>
                </c:forEach>
            </table>
        </c:if>

        <c:if test="${not empty requestScope.accounts}">
            <table id="accounts">
                <tr><th>id</th><th>type</th><th>solde</th><th>détail</th></tr>
                <c:forEach var="a" items="${requestScope.accounts}">
                    <tr><td>${a.id}</td><td>${a.accountType}</td><td>${a.balance}</td><td><c:choose><c:when test="${a.accountType == 4}"><c:out value="${a.company}"/></c:when><c:when test="${a.accountType == 2}">${a.studentId} <c:out value="${a.schoolName}"/></c:when><c:otherwise>${a.interestRate}</c:otherwise></c:choose></td></tr>
                </c:forEach>
            </table>
        </c:if>

        <c:if test="${not empty requestScope.operations}">
            <table id="operations">
                <tr><th>type</th><th>montant</th><th>date</th></tr>
                <c:forEach var="o" items="${requestScope.operations}">
                    <tr><td>${o.type}</td><td>${o.amount}</td><td>${o.operationDate}</td></tr>
                </c:forEach>
            </table>
        </c:if>
    </body>
</html>
