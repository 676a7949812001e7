"""Stub: the app's backend (a server that can't be had), on localhost:8080.

Answers the app's POSTs of form fields from data.json beside it: login (mobile and password
checked, one token per user until logout), logout, top and bottom banners, the user's newest
ten transactions, payment keys and callback details. Requests other than login need a token
that login gave. GET /images/<name>.png serves a solid-colour PNG, so banners and provider
icons have something to show. Run: python3 stubs/server/server.py [port]
"""
import base64
import hashlib
import hmac
import json
import os
import struct
import sys
import time
import uuid
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")))
TOKENS = {}  # token -> user


def find_user(mobile):
    return next((u for u in DATA["users"] if u["mobile"] == mobile), None)


def token_for(user):
    for token, owner in TOKENS.items():
        if owner is user:
            return token
    token = uuid.uuid4().hex
    TOKENS[token] = user
    return token


def newest(user, count):
    """The user's transactions are kept oldest first."""
    return user["transactions"][::-1][:count]


def login(form):
    user = find_user(form.get("mobile", ""))
    if user is None or user["password"] != form.get("password"):
        return {"statuscode": "FAILED", "status": "Invalid mobile number or password."}
    reply = dict(DATA["defaults"], **user["profile"])
    reply.update(notices=user["notices"], kyc=user["kyc"] or "null",
                 lastrecharge=(newest(user, 1) or ["null"])[0])
    if user["otp"]:
        reply.update(statuscode="LOGINOTP", status="Enter the OTP sent to your mobile.", otpstatus="true")
    else:
        reply.update(statuscode="SUCCESS", status="Login successful.", otpstatus="false",
                     apiToken=token_for(user))
    return reply


def payment_keys(user):
    keys = dict(DATA["paymentkeys"])
    access_key = keys.pop("access_key")
    stamp = str(int(time.time() * 1000))
    digest = hmac.new(access_key.encode(), stamp.encode(), hashlib.sha256).digest()
    keys.update(secret_key_timestamp=stamp, secret_key=base64.b64encode(digest).decode(), user_code=user["mobile"])
    return keys


def logout(token):
    TOKENS.pop(token)
    return {"status": "Logged out successfully."}


ROUTES = {
    "/logout": lambda user, token: logout(token),
    "/topbanners": lambda user, token: {"banners": [{"imageurl": u} for u in DATA["topbanners"]]},
    "/bottombanners": lambda user, token: {"banners": [{"imageurl": u} for u in DATA["bottombanners"]]},
    "/lastten": lambda user, token: {"transactions": newest(user, 10)},
    "/paymentkeys": lambda user, token: payment_keys(user),
    "/callbackdetails": lambda user, token: {"offerstitle": DATA["offerstitle"], "offershtml": DATA["offershtml"]},
}


def png(name):
    """A 64x64 PNG of one colour, taken from the name."""
    r, g, b = hashlib.md5(name.encode()).digest()[:3]
    row = b"\0" + bytes((r, g, b)) * 64
    chunk = lambda kind, body: (struct.pack(">I", len(body)) + kind + body
                                + struct.pack(">I", zlib.crc32(kind + body) & 0xFFFFFFFF))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 64, 64, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(row * 64)) + chunk(b"IEND", b""))


class Handler(BaseHTTPRequestHandler):

    def log_message(self, *args):
        pass

    def send(self, code, body, kind):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        path = unquote(self.path.split("?")[0]).replace("//", "/")
        if path.startswith("/images/") and path.endswith(".png"):
            self.send(200, png(path[len("/images/"):-4]), "image/png")
        else:
            self.send(404, b"not found", "text/plain")

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        form = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode()).items()}
        if self.path == "/login":
            reply = login(form)
        elif self.path in ROUTES:
            token = form.get("apitoken", "")
            if token in TOKENS:
                reply = dict(ROUTES[self.path](TOKENS[token], token), statuscode="SUCCESS")
                reply.setdefault("status", "OK")
            else:
                reply = {"statuscode": "FAILED", "status": "Session expired. Please log in again."}
        else:
            return self.send(404, b'{"statuscode":"FAILED","status":"Not found"}', "application/json")
        self.send(200, json.dumps(reply).encode(), "application/json")


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print(f"stub server on http://localhost:{port}/", flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
